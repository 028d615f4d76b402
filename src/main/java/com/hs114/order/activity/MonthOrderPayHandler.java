/*
 * Main-thread end of the monthly pay flow. Message 0 carries the checked Hashtable and hands it to
 * the Bestpay plugin with the pay activity as context. Message -1 shows a short toast on that
 * activity.
 */
package com.hs114.order.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bestpay.plugin.Plugin;

import java.util.Hashtable;

/**
 * 校验通过后调起支付插件，失败时弹出提示
 */
class MonthOrderPayHandler extends Handler {
    final MonthOrderPayCallback callback;

    MonthOrderPayHandler(MonthOrderPayCallback activity) {
        this.callback = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what code is ignored.
        switch (msg.what) {
            case 0:
                Plugin.pay(callback.payActivity, (Hashtable<String, String>) msg.obj);
                break;
            case -1:
                Toast.makeText(
                        callback.payActivity,
                        "",
                        Toast.LENGTH_SHORT
                ).show();
                break;
        }
    }
}
