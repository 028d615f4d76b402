/*
 * Removes the container's second child, then shows the call-service dialog through AuthHelper
 * using the activity's context and fragment manager.
 */
package com.lannevio.smallshop.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.AuthHelper;

class RemoveViewAndShareListener implements View.OnClickListener {

	final SmallShopOrderInfoActivity activity;
	
	private final RelativeLayout container;
	
	RemoveViewAndShareListener(SmallShopOrderInfoActivity activity, RelativeLayout container) {
		this.activity = activity;
		this.container = container;
	}
	
	@Override
	public void onClick(View v) {
		container.removeViewAt(1);
		
		AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
	}

}
