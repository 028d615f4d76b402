/*
 * Handles the server reply to a cancel-order request from the order-info screen. The reply is a
 * MessageModel whose message field holds a JSON list of orders. On code 000, the type of the first
 * order decides which success toast appears; otherwise the result code picks an error toast.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.List;

/**
 * 退单请求
 */
public class CancelOrderRequest extends RequestTask {

    final LaundryOrderInfoActivity activity;

    protected CancelOrderRequest(LaundryOrderInfoActivity laundryOrderInfoActivity, Bundle bundle, boolean b, String s) {
	super(bundle, b, s);
	activity = laundryOrderInfoActivity;
    }

    @Override
    protected void onResult(String result) {
	Gson gson = new Gson();
	MessageModel messageModel = gson.fromJson(result, MessageModel.class);
	// Code 002 shows the barred-from-ordering toast. Any other code shows the server-busy toast.
	if (messageModel.getResultCode().equals("000")) {
	    String message = messageModel.getMessage();
	    gson = new Gson();
	    List<OrderModel> list = gson.fromJson(message, new OrderListTypeToken(this).getType());
	    OrderModel orderModel = list.get(0);
	    // Type 5 gives the "cancelled" toast. Any other type means the cancellation request was
	    // only submitted.
	    if (orderModel.getOrdertype() == 5) {
		DisplayUtils.showToast("已成功退单！！");
	    } else {
		DisplayUtils.showToast("退单申请已提交！！");
	    }

	} else if (messageModel.getResultCode().equals("002")) {
	    DisplayUtils.showToast("抱歉,您已被禁止下单!");
	} else {
	    DisplayUtils.showToast("服务器忙，请稍后再试！");
	}

    }
}
