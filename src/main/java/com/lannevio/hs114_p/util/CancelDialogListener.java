/*
 * Cancel-button handler that only dismisses the ConfirmDialog it was given;
 * AuthHelper.showCallDialog wires it to its negative button.
 */
package com.lannevio.hs114_p.util;

import android.view.View;

import com.lannevio.hs114_p.widget.ConfirmDialog;

class CancelDialogListener implements View.OnClickListener {

	private final ConfirmDialog dialog;

	CancelDialogListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
