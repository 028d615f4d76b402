/*
 * Dialog button handler that, whichever button it is attached to, asks PayActivity to query the
 * order's status.
 */
package com.hs114.order.activity;

import android.content.DialogInterface;

class PayDialogConfirmListener implements DialogInterface.OnClickListener {
	
	final PayActivity payActivity;

	PayDialogConfirmListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		payActivity.queryOrderStatus();
	}
}
