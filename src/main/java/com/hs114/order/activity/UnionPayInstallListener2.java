/*
 * Dialog button handler that asks UPPayAssistEx to install the UnionPay plugin. It shows one of
 * two toasts depending on whether installUPPayPlugin returned true, then dismisses the dialog.
 */
package com.hs114.order.activity;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 安装控件依赖
 */
class UnionPayInstallListener2 implements DialogInterface.OnClickListener {
    final PayActivity activity;

    UnionPayInstallListener2(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (UPPayAssistEx.installUPPayPlugin(activity)) {
            DisplayUtils.showToast("");
        } else {
            DisplayUtils.showToast("");
        }
        dialog.dismiss();
    }
}
