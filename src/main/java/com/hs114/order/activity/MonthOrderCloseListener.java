/*
 * Click handler that leaves the order info screen by finishing the activity, with no other
 * cleanup.
 */
package com.hs114.order.activity;

import android.view.View;

class MonthOrderCloseListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;

  MonthOrderCloseListener(MonthOrderInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
