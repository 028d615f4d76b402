/*
 * Handler on the pay activity that, for any message whatever its what value, shows an alert asking
 * the user to check that their WeChat is the latest version.
 */
package com.hs114.order.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * 微信支付的时候
 */
class WeChatVersionHandler extends Handler {
    final PayActivity activity;

    WeChatVersionHandler(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        new AlertDialog.Builder(activity.getContext())
                .setTitle("")
                .setMessage(
                        "请检测您的微信是否是最新版本"
                )
                .show();
    }
}
