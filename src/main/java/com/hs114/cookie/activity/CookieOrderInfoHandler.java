/*
 * Handler that rebuilds the order-detail views on any message. ServiceInfoRequest sends it a
 * message once the service model is parsed.
 */
package com.hs114.cookie.activity;

import android.os.Handler;
import android.os.Message;

class CookieOrderInfoHandler extends Handler {
	final CookieOrderInfoActivity activity;

	CookieOrderInfoHandler(CookieOrderInfoActivity c) {
		this.activity = c;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.initViews();
	}

}
