/*
 * Background step between MonthOrderPayCallback and its handler: it calls PayRequester.request
 * with the params and posts either what 0 carrying those same params, or what -1.
 */
package com.hs114.order.activity;

import android.os.Message;

import com.hs114.order.payment.PayRequester;

import java.util.Hashtable;

/**
 * 先把支付参数发给服务器校验，返回串以 "00" 开头才调起支付。
 */
class MonthOrderPayTask implements Runnable {
    final MonthOrderPayCallback callback;
    private final Hashtable params;

    MonthOrderPayTask(MonthOrderPayCallback activity, Hashtable requestParams) {
        this.callback = activity;
        this.params = requestParams;
    }

    @Override
    public void run() {
        final String p = PayRequester.request(
                params
        );

        // "00" must be the whole first &-separated field: "00&x" passes, while "001&x" and a null
        // reply fail.
        if (p != null
                && "00".equals(p.split("&")[0])
                ) {
            final Message message = new Message();
            message.what = 0;
            message.obj = params;
            callback.handler.sendMessage(message);
        } else {
            callback.handler.sendEmptyMessage(-1);
        }
    }
}
