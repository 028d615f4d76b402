/*
 * Dialog button handler with an empty click body, so pressing it just closes the dialog; the
 * stored activity goes unread.
 */
package com.lannevio.smallshop.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	DialogCancelListener(ShopDayKillActivity shopDayKillActivity) {
		activity = shopDayKillActivity;
	}

	final ShopDayKillActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
