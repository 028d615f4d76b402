/*
 * Click handler on the order screen that opens the shared call-service dialog through AuthHelper,
 * using the activity's context and fragment manager.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class OrderActionClickListener implements View.OnClickListener {
	final DininglShopOrderActivity activity;

	OrderActionClickListener(DininglShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
	}
}
