/*
 * Closes the address screen when clicked, without setting a result or returning an address.
 */
package com.hs114.main.activity;

import android.view.View;

class AddressFinishListener implements View.OnClickListener {
	final AddressActivity activity;

	AddressFinishListener(final AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
