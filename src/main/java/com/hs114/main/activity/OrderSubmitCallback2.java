/*
 * Handles the reply to an order submission. It logs the raw reply, parses it as a MessageModel,
 * and shows a toast chosen by the reply's result code.
 */
package com.hs114.main.activity;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;

public class OrderSubmitCallback2 extends RequestTask {

	final OrderActivity activity;

	public OrderSubmitCallback2(final OrderActivity activity,
							   final Bundle extras, final String serviceUrl) {
		super(extras, serviceUrl);
		this.activity = activity;
	}

	@Override
	protected void onResult(final String result) {
		Log.i("httpResult",result);
		final Gson      gson        = new Gson();
		final MessageModel messageModel = gson.fromJson(result, MessageModel.class);
		// Code "000" shows the order-submitted toast and "002" shows that the user is barred from
		// ordering; every other code falls to the last branch. getResultCode must be non-null,
		// because equals is called on it.
		if(messageModel.getResultCode().equals("000")){
			DisplayUtils.showToast("订单提交成功");

		}else if(messageModel.getResultCode().equals("002")){

			DisplayUtils.showToast("抱歉,您已被禁止下单!");

		}else{
            DisplayUtils.showToast("");			
		}

	}

}
