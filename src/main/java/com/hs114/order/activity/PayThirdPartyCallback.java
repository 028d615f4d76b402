/*
 * Receives the server's payment parameters as JSON and turns them into a Hashtable through
 * PaymentParams.buildParams. It then starts PayThirdPartyRunnable, which sends them off and
 * reports back through this object's handler.
 */
package com.hs114.order.activity;

import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.hs114.order.payment.PaymentParams;
import com.lannevio.hs114_p.model.BestParamsModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

import java.util.Hashtable;

public class PayThirdPartyCallback extends RequestTask {

	final PayActivity payActivity;
	final Handler handler;

	protected PayThirdPartyCallback(PayActivity payActivity, Bundle params,
			boolean cancelable, String address) {
		super(params, cancelable, address);
		this.payActivity = payActivity;
		// The handler is created in the constructor, so it is bound to the looper of the thread
		// that builds this task.
		this.handler = new PayMessageHandler(this);
	}

	@Override
	protected void onResult(String response) {
		if (!StringUtils.isBlank(response)) {
			Gson gson = new Gson();
			BestParamsModel params = gson.fromJson(response, BestParamsModel.class);
			Hashtable<String, String> paymentParams = PaymentParams.buildParams(params);
			// The outgoing request runs on a new thread, and its result returns through handler as
			// message 0 or -1.
			new Thread(new PayThirdPartyRunnable(this, paymentParams)).start();
		}
	}
}
