/*
 * Reads the server's payment-result reply as a MessageModel. Result code "000" shows a toast and
 * calls PayActivity.onPaySuccess; any other code only shows a toast.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class PayResultCallback extends RequestTask {

	final PayActivity payActivity;
	
	protected PayResultCallback(PayActivity payActivity, Bundle params, boolean showLoader, String address) {
		super(params, showLoader, address);
		this.payActivity = payActivity;
	}

	@Override
	protected void onResult(String response) {
		Gson gson = new Gson();
		MessageModel message = gson.fromJson(response, MessageModel.class);
		// The code is compared as text, so only the exact string "000" counts as success.
		if (message.getResultCode().equals("000")) {
			DisplayUtils.showToast("");
			payActivity.onPaySuccess();
		} else {
			DisplayUtils.showToast("");
		}
	}
}
