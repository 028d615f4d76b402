/*
 * Runs on the main thread and relabels the send-code button from CountdownTask's messages: 0 shows
 * the remaining seconds and 1 restores the original caption.
 */
package com.hs114.main.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler2 extends Handler {
	final OrderActivity2 activity;

	CountdownHandler2(OrderActivity2 orderActivity2) {
		activity = orderActivity2;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.sendCodeButton.setText("获取验证码");
		} else if (msg.what == 0) {
			activity.sendCodeButton.setText(activity.countdown + "后可重新发送");
		}
	}
}
