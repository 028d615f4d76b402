/*
 * Updates the verification code button text on the UI thread, driven by messages that
 * VerifyCountdownTask sends.
 */
package com.hs114.main.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 按钮消息更新执行类
 */
class OrderHandler extends Handler {

    final LaundryOrderActivity activity;

    OrderHandler(LaundryOrderActivity laundryOrderActivity) {
	activity = laundryOrderActivity;
    }

    @Override
    public void handleMessage(Message msg) {
	// what 1 restores the original label. what 0 shows the current orderState before the resend
	// text, so an orderState of 42 reads 42 followed by the resend suffix.
	if (msg.what == 1) {
	    activity.getCodeButton.setText("获取验证码");
	} else if (msg.what == 0) {
	    activity.getCodeButton.setText(new StringBuilder().append(activity.orderState).append("后可重新发送").toString());
	}
    }
}
