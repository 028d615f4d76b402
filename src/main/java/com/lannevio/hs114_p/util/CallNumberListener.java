/*
 * Confirm-button handler for the dialog built by AuthHelper.showCallDialog: it dials the number
 * given at construction and then closes that dialog.
 */
package com.lannevio.hs114_p.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lannevio.hs114_p.widget.ConfirmDialog;

class CallNumberListener implements View.OnClickListener {
	
	private final String phoneNumber;
	private final Context context;
	private final ConfirmDialog dialog;
	
	CallNumberListener(String phoneNumber, Context context, ConfirmDialog dialog) {
		this.phoneNumber = phoneNumber;
		this.context = context;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// 拨打指定号码
		Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phoneNumber));
		context.startActivity(intent);
		
		// Dismissal comes after startActivity, so if starting the call throws, the dialog remains
		// on screen.
		dialog.dismiss();
	}

}
