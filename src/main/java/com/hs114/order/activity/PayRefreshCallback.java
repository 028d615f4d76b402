/*
 * Forwards any non-blank server reply unchanged to PayActivity.sendPayRequest. A blank reply ends
 * the flow without feedback.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

public class PayRefreshCallback extends RequestTask {

	final PayActivity payActivity;
	
	protected PayRefreshCallback(PayActivity payActivity, Bundle params,
			boolean cancelable, String address) {
		super(params, cancelable, address);
		this.payActivity = payActivity;
	}

	@Override
	protected void onResult(String response) {
		if (!StringUtils.isBlank(response)) {
			payActivity.sendPayRequest(response);
		}
	}
}
