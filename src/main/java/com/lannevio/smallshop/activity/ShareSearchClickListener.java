/*
 * Click handler that opens AuthHelper's call-service dialog using the search activity's context
 * and fragment manager.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ShareSearchClickListener implements View.OnClickListener {
	final ShopSearchActivity activity;

	ShareSearchClickListener(ShopSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		AuthHelper.showCallServiceDialog(activity.getContext(),
				activity.fragmentManager);
	}

}
