/*
 * Cancel handler for the shop-switch prompt whose click does nothing, so the cart and the default
 * shop stay as they were.
 */
package com.lannevio.diningroom.activity;

import android.content.DialogInterface;

class CancelClearDialogListener implements DialogInterface.OnClickListener {
	final CartClickListener listener;

	CancelClearDialogListener(CartClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
