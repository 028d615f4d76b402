/*
 * Records the tapped row as the dialog's single selection and redraws the list.
 */
package com.lannevio.hs114_p.dialog;

import android.view.View;
import android.widget.AdapterView;

class SingleChoiceItemClickListener implements AdapterView.OnItemClickListener {
	final SingleChoiceDialog dialog;

	SingleChoiceItemClickListener(SingleChoiceDialog dialog) {
		this.dialog = dialog;
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Setting one index replaces any earlier choice; the cast requires the ListView's adapter
		// to be a SingleChoiceAdapter.
		dialog.selectedIndex = position;
		((SingleChoiceAdapter) parent.getAdapter()).notifyDataSetChanged();
	}
}
