/*
 * Confirm button handler that reports the selected index to the dialog's listener and then always
 * dismisses the dialog.
 */
package com.lannevio.hs114_p.dialog;

import android.view.View;

class SingleChoiceConfirmListener implements android.view.View.OnClickListener {
	final SingleChoiceDialog dialog;

	SingleChoiceConfirmListener(SingleChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// selectedIndex stays -1 until a row is tapped, so confirming with no choice just closes
		// the dialog.
		if (dialog.selectedIndex >= 0) {
			dialog.listener.onChoiceSelected(dialog.selectedIndex);
		}
		dialog.dismiss();
	}
}
