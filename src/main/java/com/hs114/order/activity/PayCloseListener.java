/*
 * Click handler that closes the pay screen by finishing the activity; it saves no payment state
 * first.
 */
package com.hs114.order.activity;

import android.view.View;

class PayCloseListener implements View.OnClickListener {

  final MonthOrderPayActivity activity;

  PayCloseListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
