/*
 * Finishes the order info activity when its view is clicked, returning to the previous screen on
 * the back stack.
 */
package com.hs114.order.activity;

import android.view.View;

class MonthOrderFinishListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;

  MonthOrderFinishListener(MonthOrderInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
