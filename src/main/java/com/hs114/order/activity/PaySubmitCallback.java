/*
 * Parses the pay submission reply as MessageModel JSON and treats result code "000" as success. On
 * success it shows a toast and then calls onPaySuccess; any other code only shows the failure
 * toast.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;

public class PaySubmitCallback extends RequestTask {

  final MonthOrderPayActivity activity;

  protected PaySubmitCallback(MonthOrderPayActivity activity, Bundle args, boolean showProgress, String url) {

    super(args, showProgress, url);
    this.activity = activity;
  }

  @Override
  protected void onResult(final String result) {
    Gson gson = new Gson();
    MessageModel messageModel = gson.fromJson(result, MessageModel.class);
    if (messageModel.getResultCode().equals("000")) {
      DisplayUtils.showToast("支付成功");
      activity.onPaySuccess();
    } else {
      DisplayUtils.showToast("支付失败");
    }
  }
}
