package com.hs114.cookie.picker;

import android.view.View;

/**
 * Hands the static index and the last tapped text to the listener, then closes.
 */
class ValueConfirmListener implements View.OnClickListener {

	final ValuePickerDialog dialog;
	
	ValueConfirmListener(ValuePickerDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// a dialog re-created by the system has no listener and only closes
		if (this.dialog.listener != null) {
			this.dialog.listener.onConfirmed(ValuePickerDialog.selectedIndex, this.dialog.selectedText);
		}
		this.dialog.dismiss();
	}

}
