/*
 * Parses the refund reply as a MessageModel and picks a toast by result code. "000" means the
 * message field holds a JSON order list and "002" means the feature is disabled for this user. Any
 * other code shows a busy-server toast.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.List;

public class RefundResultCallback extends RequestTask {

  final MonthOrderInfoActivity activity;

  protected RefundResultCallback(MonthOrderInfoActivity activity, Bundle args, boolean showProgress, String url) {

    super(args, showProgress, url);
    this.activity = activity;
  }

  @Override
  protected void onResult(final String result) {
    Gson gson = new Gson();
    MessageModel messageModel = gson.fromJson(result, MessageModel.class);
    if (messageModel.getResultCode().equals("000")) {
      String msg = messageModel.getMessage();
      // The message field is itself JSON, decoded a second time as List<OrderModel> through the
      // type token; only the first order is read.
      List<OrderModel> orderList = gson.fromJson(msg, new OrderListTypeToken(this).getType());
      // Example: if the first order has ordertype 5, the refund is reported as done. Any other
      // type reports that the request was submitted.
      if (orderList.get(0).getOrdertype() == 5) {
        DisplayUtils.showToast("已成功退单！！");
      } else {
        DisplayUtils.showToast("退单申请已提交！！");
      }
    } else if (messageModel.getResultCode().equals("002"))
      DisplayUtils.showToast("抱歉,您已被禁用此功能!");
    else {
      DisplayUtils.showToast("服务器忙，请稍后再试！");
    }
  }
}
