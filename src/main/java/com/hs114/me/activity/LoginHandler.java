/*
 * Sets the get-code button text on LoginActivity: message 0 shows the seconds left in
 * countdownSeconds, and message 1 restores the button's label.
 */
package com.hs114.me.activity;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 1) {
			this.activity.getCodeButton.setText("获取验证码");
		} else if (message.what == 0) {
			this.activity.getCodeButton.setText(this.activity.countdownSeconds + "后可重新发送");
		}
	}
}
