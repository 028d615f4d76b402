/*
 * Click handler for the confirm button of the contact-service dialog: it starts a phone call to a
 * fixed number and then dismisses the dialog it belongs to.
 */
package com.lannevio.hs114_p.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lannevio.hs114_p.widget.ConfirmDialog;

class CallConfirmListener implements View.OnClickListener {
	
	private final Context context;

	private final ConfirmDialog dialog;

	CallConfirmListener(Context context, ConfirmDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}
	
	//联系客服的按钮点击监听
	@Override
	public void onClick(View v) {
		// 联系客服
		String phone = "4000000000";
		// ACTION_CALL dials directly instead of opening the dialer, which on Android requires the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
		context.startActivity(intent);
		
		dialog.dismiss();
	}

}
