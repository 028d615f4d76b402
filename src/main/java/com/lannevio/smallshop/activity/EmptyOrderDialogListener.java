/*
 * Dialog button handler for the order screen whose click does nothing, so choosing it changes no
 * order state.
 */
package com.lannevio.smallshop.activity;

import android.content.DialogInterface;

class EmptyOrderDialogListener implements android.content.DialogInterface.OnClickListener {
	final SmallShopOrderActivity activity;

	EmptyOrderDialogListener(SmallShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
