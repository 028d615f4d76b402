/*
 * Confirm click handler for the cook order screen that only opens the call-service dialog through
 * AuthHelper, using the activity's fragment manager.
 */
package com.hs114.cookie.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class CookOrderConfirmListener implements View.OnClickListener{

	final CookOrderActivity activity;

	CookOrderConfirmListener(CookOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
	}

}
