/*
 * Runs an Alipay payment off the UI thread, then hands the SDK's result string back to the pay
 * activity through the activity's handler.
 */
package com.hs114.order.activity;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;
import com.lannevio.hs114_p.util.LogUtil;

/**
 * 支付宝支付线程
 */
class AliPayThread2 extends Thread {
    final PayActivity activity;
    private final String orderInfo;

    AliPayThread2(PayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String result = new AliPay(activity, activity.handler)
                .pay(orderInfo);

        // The obtained message keeps its default what of 0, so the handler can only tell this
        // reply apart by msg.obj, which holds the raw result string.
        Message msg = Message.obtain();
        msg.obj = result;
        activity.handler.sendMessage(msg);

        LogUtil.logError(result);
    }
}
