/*
 * Pay button handler. When offline pay is on, it shows the offline pay dialog first; otherwise it
 * goes straight to submitPayment.
 */
package com.hs114.order.activity;

import android.view.View;

class PaymentMethodToggleListener implements View.OnClickListener {

  final MonthOrderPayActivity activity;

  PaymentMethodToggleListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.offlinePaid) {
      activity.showOfflinePayDialog();
    } else {
      activity.submitPayment();
    }
  }

}
