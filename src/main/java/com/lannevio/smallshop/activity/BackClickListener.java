/*
 * Closes the order info screen when the bound view is clicked.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final SmallShopOrderInfoActivity activity;
	
	BackClickListener(SmallShopOrderInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
