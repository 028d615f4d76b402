/*
 * Click handler that opens AuthHelper's call-service dialog using the order activity's context and
 * fragment manager.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ShareOrderClickListener implements View.OnClickListener {
	final SmallShopOrderActivity activity;

	ShareOrderClickListener(SmallShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		AuthHelper.showCallServiceDialog(activity.getContext(),
				activity.fragmentManager);

	}

}
