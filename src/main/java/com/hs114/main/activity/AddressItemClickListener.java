/*
 * Copies the tapped history entry into the address search field. The list position indexes
 * historyList directly, so the list view must show that list in the same order.
 */
package com.hs114.main.activity;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

	final AddressActivity activity;

	AddressItemClickListener(AddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
							final int position, final long id) {
		activity.searchInput.setText((CharSequence) activity.historyList.get(position));
	}

}
