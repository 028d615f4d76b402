/*
 * Message handler that updates the cook order activity's verify button during the code countdown.
 */
package com.hs114.cookie.activity;

import android.os.Handler;
import android.os.Message;

/**
 * "获取验证码"按钮倒计时文字显示
 *
 */
class CookOrderHandler extends Handler {
	final CookOrderActivity activity;

	CookOrderHandler(CookOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A what of 1 restores the label. A what of 0 shows arg1 as the count, so arg1 30 gives
		// "30后可重新发送". Other values are ignored.
		int id = msg.arg1;
		if (msg.what == 1) {
			activity.verifyButton.setText("获取验证码");
		} else if (msg.what == 0) {
			activity.verifyButton.setText(id + "后可重新发送");
		}
	}

}
