/*
 * Dialog button handler that does nothing beyond the dialog's own default dismissal.
 */
package com.lannevio.smallshop.activity;

import android.content.DialogInterface;

class NoopDialogClickListener implements DialogInterface.OnClickListener {

	final SmallShopSearchActivity activity;
	
	NoopDialogClickListener(SmallShopSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) { }

}
