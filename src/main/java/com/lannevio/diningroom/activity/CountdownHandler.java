/*
 * Runs on the UI thread to update the verification-code button: message 1 restores the get-code
 * label, message 0 shows the remaining seconds from the activity's status, and any other message
 * is ignored.
 */
package com.lannevio.diningroom.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class CountdownHandler extends Handler {
	final DininglShopOrderActivity activity;

	CountdownHandler(DininglShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.getCodeButton.setText("获取验证码");
		} else if (msg.what == 0) {
			activity.getCodeButton.setText(activity.status + "后可重新发送");
		}
	}
}
