/*
 * Runs the AliPay SDK pay call on its own thread, because that call blocks until the SDK returns a
 * result string. The result is then posted to the activity's handler and logged.
 */
package com.hs114.order.activity;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;
import com.lannevio.hs114_p.util.LogUtil;

class AliPayThread extends Thread {

  final MonthOrderPayActivity activity;
  private final String payInfo;

  AliPayThread(MonthOrderPayActivity activity, String payInfo) {
    this.activity = activity;
    this.payInfo = payInfo;
  }

  @Override
  public void run() {
    String strRet;
    // 构造AliPay对象
    AliPay aliPay = new AliPay(activity, activity.handler);
    // 调用支付接口
    strRet = aliPay.pay(payInfo);
    // Message.obtain takes a message from the pool. Only obj is set, so the handler receives what
    // as 0 with the raw result string.
    Message msg = Message.obtain();
    msg.obj = strRet;
    activity.handler.sendMessage(msg);
    LogUtil.logError(strRet);
  }

}
