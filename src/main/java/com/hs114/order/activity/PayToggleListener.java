/*
 * A click branches on the activity's voucherUsed flag: when set it shows the offline pay dialog,
 * otherwise it submits the payment directly.
 */
package com.hs114.order.activity;

import android.view.View;

/**
 * 选择列表选项
 */
class PayToggleListener implements View.OnClickListener {
    final PayActivity activity;

    PayToggleListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.voucherUsed) {
            activity.showOfflinePayDialog();
        } else {
            activity.submitPayment();
        }
    }
}
