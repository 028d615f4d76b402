/*
 * Handler bound to the looper of the thread that creates it. Every message it receives is dropped
 * without being read.
 */
package com.hs114.order.activity;

import android.os.Handler;
import android.os.Message;

class PayHandler extends Handler {

  final MonthOrderPayActivity activity;

  PayHandler(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Messages are ignored.
  }

}
