/*
 * Closes the overlay on the order info screen by removing child index 2 of the layout. The other
 * overlay listeners expect the overlay at that same index.
 */
package com.hs114.order.activity;

import android.view.View;
import android.widget.RelativeLayout;

class DismissLayoutListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;
  private final RelativeLayout layout;

  DismissLayoutListener(MonthOrderInfoActivity activity, RelativeLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.removeViewAt(2);
  }

}
