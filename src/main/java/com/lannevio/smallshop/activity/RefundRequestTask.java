/*
 * Handles the refund reply: code "000" carries the updated order list as a JSON string in the
 * message field, which is parsed so its first order can choose between two toasts.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.List;

public class RefundRequestTask extends RequestTask {
	
	final SmallShopOrderInfoActivity activity;
	
	protected RefundRequestTask(SmallShopOrderInfoActivity context, Bundle params, boolean isSync, String url) {
		super(params, isSync, url);
		this.activity = context;
	}

	@Override
	protected void onResult(String resultString) {
		MessageModel message = new Gson().fromJson(resultString, MessageModel.class);
		if(message.getResultCode().equals("000")) {
			resultString = message.getMessage();
			List<OrderModel> orderList = new Gson().fromJson(resultString, new OrderListTypeToken().getType());
			OrderModel order = orderList.get(0);
			// Ordertype 5 selects the completed-refund toast, and any other value selects the
			// request-submitted toast.
			if( order.getOrdertype() == 5) {
				DisplayUtils.showToast("已成功退单！！");
			} else {
				DisplayUtils.showToast("退单申请已提交！！");
			}
		} else if(message.getResultCode().equals("002")) {
			DisplayUtils.showToast("抱歉,您已被禁用此功能!");
		} else {
			DisplayUtils.showToast("服务器忙，请稍后再试！");
		}
	}

}
