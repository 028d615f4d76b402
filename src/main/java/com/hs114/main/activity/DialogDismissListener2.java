/*
 * Dialog button handler that only dismisses the dialog. It ignores which button was pressed and
 * does not use the held activity.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
	final OrderActivity activity;

	DialogDismissListener2(final OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
