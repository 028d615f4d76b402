/*
 * Handler for the pay activity whose handleMessage has an empty body, so every message it receives
 * is dropped.
 */
package com.hs114.order.activity;

import android.os.Handler;
import android.os.Message;

class PayHandler2 extends Handler {
    final PayActivity activity;

    PayHandler2(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
