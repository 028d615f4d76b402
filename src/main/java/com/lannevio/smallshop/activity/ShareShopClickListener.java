/*
 * Click handler that opens AuthHelper's call-service dialog using the shop activity's context and
 * fragment manager.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ShareShopClickListener implements View.OnClickListener {

	final SShopActivity activity;

	ShareShopClickListener(SShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AuthHelper.showCallServiceDialog(activity.getContext(),
				activity.fragmentManager);
	}

}
