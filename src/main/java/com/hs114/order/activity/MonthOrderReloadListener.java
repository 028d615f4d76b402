/*
 * Click handler that makes the order info activity add its order action buttons again through
 * addOrderActionButtons.
 */
package com.hs114.order.activity;

import android.view.View;

class MonthOrderReloadListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;

  MonthOrderReloadListener(MonthOrderInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.addOrderActionButtons();
  }

}
