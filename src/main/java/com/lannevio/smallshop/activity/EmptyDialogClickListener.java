/*
 * Dialog button handler whose click does nothing, so choosing it changes no state in the activity.
 */
package com.lannevio.smallshop.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final ShopIntroduceActivity activity;

	EmptyDialogClickListener(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface arg0, int arg1) {

	}

}
