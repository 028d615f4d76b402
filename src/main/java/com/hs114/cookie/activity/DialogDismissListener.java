/*
 * Click handler that dismisses the dialog it was built with and leaves the activity as it is.
 */
package com.hs114.cookie.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final CookieOrderInfoActivity activity;
	private final AlertDialog dialog;

	DialogDismissListener(CookieOrderInfoActivity c, AlertDialog dialog) {
		this.activity = c;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
