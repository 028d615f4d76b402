/*
 * Confirm listener for the menu picker that shows the chosen value and stores it as menuChoice.
 */
package com.hs114.cookie.activity;

import com.hs114.cookie.picker.ConfirmedListener;

class CookOrderTextCallback implements ConfirmedListener {

	final CookOrderActivity activity;
	CookOrderTextCallback(CookOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmed(int position, String value) {
		activity.remarkView.setText(value);
		// Ids are one-based, so position 0 becomes service type 1.
		activity.serviceTypeId = position + 1;
		activity.menuChoice = value;
	}

}
