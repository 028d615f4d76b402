/*
 * Confirm handler for the shop-switch prompt: it empties the app-wide order list, then runs
 * openShopCar, which clears the hall cart and opens the cart screen.
 */
package com.lannevio.diningroom.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.HS114_PApplication;

class ConfirmClearDialogListener implements DialogInterface.OnClickListener {
	final CartClickListener listener;

	ConfirmClearDialogListener(CartClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		HS114_PApplication.orderList.clear();
		listener.openShopCar();
	}
}
