/*
 * Confirm button handler: passes the current password text to the dialog's callback, which must
 * already be set, and leaves the dialog open.
 */
package com.hs114.order.activity.dialog;

import android.view.View;

class PasswordConfirmListener implements View.OnClickListener {
	final LoadingDialog dialog;

	PasswordConfirmListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.callback.onPasswordEntered(dialog.passwordEdit.getText().toString());
	}
}
