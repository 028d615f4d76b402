/*
 * On click, shows the AuthHelper call-service dialog using the owning address screen's context and
 * fragmentManager.
 */
package com.hs114.main.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ContactPickClickListener implements
		View.OnClickListener {

	final LaundryAddressActivity owner;

	ContactPickClickListener(LaundryAddressActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public void onClick(View v) {
		AuthHelper.showCallServiceDialog(owner.getContext(), owner.fragmentManager);
	}

}
