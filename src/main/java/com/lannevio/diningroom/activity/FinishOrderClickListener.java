/*
 * Back handler for the order screen that finishes the activity and returns to whatever launched
 * it.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

class FinishOrderClickListener implements View.OnClickListener {
	final DininglShopOrderActivity activity;

	FinishOrderClickListener(DininglShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
