/*
 * Closes the owning LaundryAddressActivity when the attached view is clicked.
 */
package com.hs114.main.activity;

import android.view.View;

class AddressFinishClickListener implements
		View.OnClickListener {

	final LaundryAddressActivity owner;

	AddressFinishClickListener(LaundryAddressActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
