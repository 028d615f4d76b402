/*
 * A click finishes the PayActivity and returns to the screen that started it.
 */
package com.hs114.order.activity;

import android.view.View;

/**
 * 关闭支付页
 */
class PayBackListener implements View.OnClickListener {
    final PayActivity activity;

    PayBackListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
