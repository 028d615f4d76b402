/*
 * The confirm button handler passes the static selected index to the dialog's SelectionListener,
 * then dismisses the dialog.
 */
package com.hs114.cookie.picker;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener {
	final ItemPickerDialog dialog;
	PickerConfirmListener(ItemPickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.listener.onSelected(ItemPickerDialog.selectedIndex);
		dialog.dismiss();
	}

}
