/*
 * When the dialog it is attached to is cancelled, dismisses the activity's loadingDialog.
 */
package com.lannevio.smallshop.activity;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnCancelListener {

	final SShopActivity activity;
	
	DialogCancelListener2(SShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.loadingDialog.dismiss();
	}
	
}
