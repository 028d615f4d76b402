/*
 * Rebuilds the order's service buttons by calling addServiceButtons when clicked.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final SmallShopOrderInfoActivity activity;
	
	RefreshClickListener(SmallShopOrderInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.addServiceButtons();
	}

}
