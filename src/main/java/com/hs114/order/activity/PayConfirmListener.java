/*
 * Dialog button handler whose only action is to make the pay activity re-query the payment status
 * through queryPayStatus.
 */
package com.hs114.order.activity;

import android.content.DialogInterface;

class PayConfirmListener implements DialogInterface.OnClickListener {

  final MonthOrderPayActivity activity;

  PayConfirmListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.queryPayStatus();
  }

}
