/*
 * Runnable that, when run, starts the pay activity's WeChat payment through payByWechat.
 */
package com.hs114.order.activity;

class PayDelayedTask implements Runnable {

  final MonthOrderPayActivity activity;

  PayDelayedTask(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.payByWechat();
  }

}
