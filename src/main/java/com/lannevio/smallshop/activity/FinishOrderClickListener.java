/*
 * Click handler that closes the order screen by finishing its activity.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class FinishOrderClickListener implements View.OnClickListener {
	final SmallShopOrderActivity activity;

	FinishOrderClickListener(SmallShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();

	}

}
