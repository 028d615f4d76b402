/*
 * Switches the address screen to search results by showing the result layout and hiding the
 * history layout, exactly reversing AddressShowListListener.
 */
package com.hs114.main.activity;

import android.view.View;

class AddressShowSearchListener implements View.OnClickListener {
	final AddressActivity activity;

	AddressShowSearchListener(final AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.historyLayout.setVisibility(View.GONE);
	}
}
