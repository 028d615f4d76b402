/*
 * Takes the server's reply and, when it is not blank, passes the trimmed text to
 * PayActivity.startUnionPay together with the task's activity. A blank reply does nothing.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

public class PayNotifyCallback extends RequestTask {

	final PayActivity payActivity;
	
	protected PayNotifyCallback(PayActivity payActivity, Bundle params,
			boolean showLoader, String address) {
		super(params, showLoader, address);
		this.payActivity = payActivity;
	}

	@Override
	protected void onResult(String response) {
		if (!StringUtils.isBlank(response)) {
			payActivity.startUnionPay(activity, response.trim(), "");
		}
	}
}
