/*
 * Dialog click handler for the order screen whose click does nothing, so no order state changes
 * when it is chosen.
 */
package com.lannevio.diningroom.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final DininglShopOrderActivity activity;

	CancelDialogListener(DininglShopOrderActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
