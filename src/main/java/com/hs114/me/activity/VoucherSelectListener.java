/*
 * Returns the chosen voucher to whoever started VoucherCouponsActivity. It puts the id under
 * "vourid" and the price under "vourPrice" in a result Intent, sets RESULT_OK and finishes.
 */
package com.hs114.me.activity;

import android.app.Activity;
import android.content.Intent;

import com.lannevio.hs114_p.widget.OnVoucherSelectListener;

class VoucherSelectListener implements OnVoucherSelectListener {

    final VoucherListCallback callback;

    VoucherSelectListener(VoucherListCallback voucherListCallback) {
        callback = voucherListCallback;
    }

    @Override
    public void onVoucherSelected(String voucherID, double voucherPrice) {
        Intent intent = new Intent();
        intent.putExtra("vourid", voucherID);
        // The price is stored as a double extra, so the caller must read it with getDoubleExtra.
        intent.putExtra("vourPrice", voucherPrice);
        callback.activity.setResult(Activity.RESULT_OK, intent);
        callback.activity.finish();
    }

}
