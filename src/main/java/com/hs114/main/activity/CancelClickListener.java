/*
 * No-op cancel handler for the switch-account dialog; the dialog closes after the click anyway.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final OrderActivity2 activity;

	CancelClickListener(OrderActivity2 orderActivity) {
		activity = orderActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
