/*
 * Sets the verification-code button's label: what 1 restores the request prompt, and what 0 shows
 * the seconds left in requestFlag.
 */
package com.lannevio.smallshop.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
	final SmallShopOrderActivity activity;

	CountdownHandler(SmallShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.codeButton.setText("获取验证码");

		} else if (msg.what == 0) {
			activity.codeButton.setText(activity.requestFlag + "后可重新发送");
		}
	}
}
