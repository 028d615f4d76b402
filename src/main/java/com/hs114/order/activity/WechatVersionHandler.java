/*
 * Handler that ignores message contents and answers every message with an alert asking the user to
 * check that WeChat is the latest version.
 */
package com.hs114.order.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class WechatVersionHandler extends Handler {

  final MonthOrderPayActivity activity;

  WechatVersionHandler(MonthOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    new AlertDialog.Builder(activity.getContext()).setTitle("提示：").setMessage("请检测您的微信是否是最新版本")
        .show();
  }

}
