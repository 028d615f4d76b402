/*
 * Re-runs addOrderActionButtons on the order info activity when clicked, with the same effect as
 * the reload listener.
 */
package com.hs114.order.activity;

import android.view.View;

class MonthOrderRetryListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;

  MonthOrderRetryListener(MonthOrderInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.addOrderActionButtons();
  }

}
