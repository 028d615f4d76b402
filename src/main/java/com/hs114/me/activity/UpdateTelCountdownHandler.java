/*
 * Runs on the thread whose Looper it was created on and turns UpdateTelCountdownTask's messages
 * into sendCodeButton text. A what of 0 shows the remaining seconds and a what of 1 restores the
 * default label.
 */
package com.hs114.me.activity;

import android.os.Handler;
import android.os.Message;

class UpdateTelCountdownHandler extends Handler {
    final UpdateTelActivity activity;

    UpdateTelCountdownHandler(UpdateTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // countdown is read when the message is handled, not when it was sent, so the number shown
        // may already be one lower.
        if (msg.what == 1)
            activity.sendCodeButton.setText("获取验证码");
        else if (msg.what == 0)
            activity.sendCodeButton.setText(activity.countdown + "后可重新发送");
    }

}
