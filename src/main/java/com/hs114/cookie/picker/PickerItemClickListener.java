/*
 * Stores the tapped row as the static selected index and notifies the list's adapter, so getView
 * redraws the highlight. Nothing is reported until confirm.
 */
package com.hs114.cookie.picker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

class PickerItemClickListener implements AdapterView.OnItemClickListener {

	final ItemPickerDialog dialog;
	
	PickerItemClickListener(ItemPickerDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ItemPickerDialog.selectedIndex = position;
		// Uses the adapter actually attached to the list, taken from the parent view.
		BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
		adapter.notifyDataSetChanged();
	}

}
