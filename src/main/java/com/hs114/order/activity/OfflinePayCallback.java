/*
 * Handles the server reply to an offline-payment request by reading the JSON as a MessageModel. On
 * result code "000" a toast confirms the request, and the pay screen returns RESULT_OK to its
 * caller and closes.
 */
package com.hs114.order.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class OfflinePayCallback extends RequestTask {

	final PayActivity payActivity;
	
	protected OfflinePayCallback(PayActivity payActivity, Bundle params,
			boolean cancelable, String address) {
		super(params, cancelable, address);
		this.payActivity = payActivity;
	}

	@Override
	protected void onResult(String response) {
		Gson gson = new Gson();
		MessageModel message = gson.fromJson(response, MessageModel.class);
		// Any other code, or a null parse, leaves the pay screen open with no feedback.
		if (message != null && message.getResultCode().equals("000")) {
			DisplayUtils.showToast("线下支付申请成功");
			payActivity.setResult(Activity.RESULT_OK);
			payActivity.finish();
		}
	}
}
