/*
 * Dials the hotline from the pay screen with ACTION_CALL, which places the call at once rather
 * than opening the dialer.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PayCallHotlineListener implements View.OnClickListener {

  final MonthOrderPayActivity activity;

  PayCallHotlineListener(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"))); // 作用：实现点击按钮时拨号功能
  }

}
