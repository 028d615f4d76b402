/*
 * Switches the address screen to history by hiding the result layout and showing the history
 * layout, the reverse of AddressShowSearchListener.
 */
package com.hs114.main.activity;

import android.view.View;

class AddressShowListListener implements View.OnClickListener {
	final AddressActivity activity;

	AddressShowListListener(final AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.resultLayout.setVisibility(View.GONE);
		activity.historyLayout.setVisibility(View.VISIBLE);
	}
}
