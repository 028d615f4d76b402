/*
 * Removes the container's second child, then opens the activity's cancel dialog, so that child is
 * gone before the dialog appears.
 */
package com.lannevio.smallshop.activity;

import android.view.View;
import android.widget.RelativeLayout;

class DismissViewAndRunListener implements View.OnClickListener {

	final SmallShopOrderInfoActivity activity;
	
	private final RelativeLayout container;
	
	DismissViewAndRunListener(SmallShopOrderInfoActivity activity, RelativeLayout container) {
		this.activity = activity;
		this.container = container;
	}
	
	@Override
	public void onClick(View v) {
		container.removeViewAt(1);
		
		activity.showCancelDialog();
	}

}
