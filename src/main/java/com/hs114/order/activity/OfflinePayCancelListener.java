/*
 * Dialog button handler for offline pay that only shows a cancellation toast. offlinePaid and the
 * other selections stay as they were.
 */
package com.hs114.order.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.util.DisplayUtils;

class OfflinePayCancelListener implements DialogInterface.OnClickListener {

  final MonthOrderPayActivity activity;

  OfflinePayCancelListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DisplayUtils.showToast("已取消线下支付！！！");
  }

}
