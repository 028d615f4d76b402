/*
 * Click handler for the order-detail screen that removes the layout's child at index 1 and then
 * starts a call to a fixed service number.
 */
package com.hs114.cookie.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 拨打客服电话
 *
 */
class CallServiceListener implements View.OnClickListener {

	final CookieOrderInfoActivity activity;
	private final RelativeLayout layout;

	CallServiceListener(CookieOrderInfoActivity c,RelativeLayout layout) {
		this.activity = c;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.removeViewAt(1);
		// ACTION_CALL dials without showing the dialer, so the app needs the call permission.
		activity.startActivity(new Intent("android.intent.action.CALL", Uri
				.parse("tel:4000000000")));
	}

}
