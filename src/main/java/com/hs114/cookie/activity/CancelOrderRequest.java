/*
 * Handles the server reply to a cancel-order request. The reply JSON is read as a MessageModel,
 * and on result code "000" its message field is parsed again as a JSON list of orders.
 */
package com.hs114.cookie.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.List;

/**
 * 退单申请结果
 *
 */
public class CancelOrderRequest extends RequestTask {

	final CookieOrderInfoActivity activity;

	protected CancelOrderRequest(CookieOrderInfoActivity activity,
			Bundle params, boolean showProgress, String url) {
		super(params, showProgress, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson g = new Gson();
		MessageModel m = g.fromJson(result, MessageModel.class);
		if (m.getResultCode().equals("000")) {
			String msg = m.getMessage();
			List<OrderModel> orders = g.fromJson(msg,
					new OrderListTypeToken(this).getType());
			// Only the first order is checked, and an empty list makes get(0) throw.
			OrderModel order = orders.get(0);
			//退单直接成功
			if (order.getOrdertype() == 5) {
				DisplayUtils.showToast("已成功退单！！");
			} else {
				DisplayUtils.showToast("退单申请已提交！！");
			}
		} else if(m.getResultCode().equals("002")) {
			// Result "002" and every other code only show toasts, and the activity is not updated
			// here.
			DisplayUtils.showToast("抱歉,您已被禁止下单!");
		} else {
			DisplayUtils.showToast("退单申请失败，请稍后重试");
		}
	}

}
