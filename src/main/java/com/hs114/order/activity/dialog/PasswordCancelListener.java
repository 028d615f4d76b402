/*
 * Cancel button handler: closes the password dialog without calling its callback.
 */
package com.hs114.order.activity.dialog;

import android.view.View;

class PasswordCancelListener implements View.OnClickListener {
	final LoadingDialog dialog;

	PasswordCancelListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
