/*
 * On a tapped suggestion, puts its name in the search field, stores its district in
 * selectedAddress for AddressConfirmListener, and enables the confirm button.
 */
package com.hs114.main.activity;

import android.view.View;
import android.widget.AdapterView;

class AddressTipItemClickListener implements
		AdapterView.OnItemClickListener {
	final AddressActivity activity;

	AddressTipItemClickListener(AddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
							final int position, final long id) {
		activity.searchInput.setText(((String) activity.poiNames.get(position)).split(",")[0]);
		// The -1 limit keeps a trailing empty piece, so " Park," gives an empty district instead
		// of an index out of range.
		activity.selectedAddress = ((String) activity.poiNames.get(position)).split(",", -1)[1];
		activity.confirmButton.setEnabled(true);
	}
}
