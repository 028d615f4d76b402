/*
 * Sets verifyButton's text for the code countdown on the thread that owns the handler. Message 0
 * shows the seconds left, read from owner.countdownSeconds when the message is handled, and
 * message 1 restores the request label.
 */
package com.hs114.main.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class CountdownHandler extends Handler {

    final BaseOrderActivity owner;

    CountdownHandler(BaseOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            owner.verifyButton.setText("获取验证码");
        } else if (msg.what == 0) {
            owner.verifyButton.setText("" + owner.countdownSeconds + "后可重新发送");
        }
    }
}
