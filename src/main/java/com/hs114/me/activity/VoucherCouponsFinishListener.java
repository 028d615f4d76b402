/*
 * Click handler that finishes the voucher screen without setting a result.
 */
package com.hs114.me.activity;

import android.view.View;

class VoucherCouponsFinishListener implements View.OnClickListener {
    final VoucherCouponsActivity activity;

    VoucherCouponsFinishListener(VoucherCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
