/*
 * Dialog button handler that asks the UnionPay SDK to install its payment plugin. It shows a toast
 * for whichever result the call returns, then dismisses the dialog.
 */
package com.hs114.order.activity;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;
import com.lannevio.hs114_p.util.DisplayUtils;

class UnionPayInstallListener implements DialogInterface.OnClickListener {

  final MonthOrderPayActivity activity;

  UnionPayInstallListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (UPPayAssistEx.installUPPayPlugin(activity)) {
      DisplayUtils.showToast("安装正常");
    } else {
      DisplayUtils.showToast("安装失败");
    }
    dialog.dismiss();
  }

}
