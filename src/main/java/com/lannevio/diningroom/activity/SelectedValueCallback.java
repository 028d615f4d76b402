/*
 * Receives a picked string, keeping it in the activity's sessionTel field and showing it in
 * serviceTimeInput, so the stored value and the visible text match.
 */
package com.lannevio.diningroom.activity;

import com.hs114.main.widget.StringSelectCallback;

class SelectedValueCallback  implements StringSelectCallback {
	final DininglShopOrderActivity activity;

	SelectedValueCallback(DininglShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringSelected(String value) {
		activity.sessionTel=value;
		activity.serviceTimeInput.setText(value);
	}
}
