/*
 * Reads the reply as a MessageModel. Only when the result code is "000" and the message is "3"
 * does it open ShareActivity and close the pay screen; any other reply leaves PayActivity as it
 * is.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.ShareActivity;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;

public class ShareRedirectCallback extends RequestTask {

	final PayActivity payActivity;
	
	protected ShareRedirectCallback(PayActivity payActivity, Bundle params,
			boolean cancelable, String address) {
		super(params, cancelable, address);
		this.payActivity = payActivity;
	}

	@Override
	protected void onResult(String response) {
		Gson gson = new Gson();
		MessageModel message = gson.fromJson(response, MessageModel.class);
		if (message.getResultCode().equals("000") && message.getMessage().equals("3")) {
			// The intent is built from the task's activity field, while PayActivity is the one
			// that starts it.
			payActivity.startActivity(new Intent(activity, ShareActivity.class));
			payActivity.finish();
		}
	}
}
