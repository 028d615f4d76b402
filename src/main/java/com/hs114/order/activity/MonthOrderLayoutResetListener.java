/*
 * Removes the overlay at child index 2 of the layout first, so the activity's cancel dialog does
 * not appear on top of it.
 */
package com.hs114.order.activity;

import android.view.View;
import android.widget.RelativeLayout;

class MonthOrderLayoutResetListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;
  private final RelativeLayout layout;

  MonthOrderLayoutResetListener(MonthOrderInfoActivity activity, RelativeLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.removeViewAt(2);
    activity.showCancelDialog();
  }

}
