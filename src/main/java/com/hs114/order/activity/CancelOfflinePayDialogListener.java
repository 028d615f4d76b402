/*
 * Dialog button handler whose only action is a toast telling the user the offline payment was
 * cancelled.
 */
package com.hs114.order.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 取消线下支付
 */
class CancelOfflinePayDialogListener implements DialogInterface.OnClickListener {
    final PayActivity activity;

    CancelOfflinePayDialogListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DisplayUtils.showToast("已取消线下支付！！！");
    }
}
