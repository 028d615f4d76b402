/*
 * Click handler that closes the alert dialog passed to it.
 */
package com.lannevio.smallshop.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

	final SmallShopOrderInfoActivity activity;
	
	private final AlertDialog dialog;
	
	DialogDismissClickListener(SmallShopOrderInfoActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
