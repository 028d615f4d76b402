/*
 * Opens AuthHelper's call-service dialog on click, passing the address activity's context and
 * fragment manager.
 */
package com.hs114.main.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class AddressShareListener implements View.OnClickListener {
	final AddressActivity activity;

	AddressShareListener(final AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
	}
}
