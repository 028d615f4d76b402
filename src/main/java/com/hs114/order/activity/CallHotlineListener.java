/*
 * Closes the overlay held at child index 2 of the given layout, then dials the hotline.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

class CallHotlineListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;
  private final RelativeLayout layout;

  CallHotlineListener(MonthOrderInfoActivity activity, RelativeLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.removeViewAt(2);
    // ACTION_CALL starts the call directly rather than opening the dialer, so the app needs the
    // CALL_PHONE permission.
    activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
  }

}
