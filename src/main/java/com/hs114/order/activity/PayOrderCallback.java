/*
 * Parses a comma-separated reply into prepayId, nonceStr and timeStamp on PayActivity, then starts
 * pollTask on a new thread.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

public class PayOrderCallback extends RequestTask {

	final PayActivity payActivity;
	
	protected PayOrderCallback(PayActivity payActivity, Bundle params, boolean showLoader, String address) {
		super(params, showLoader, address);
		this.payActivity = payActivity;
	}

	@Override
	protected void onResult(String response) {
		if (!StringUtils.isBlank(response)) {
			// At least three fields are expected. For example, "abc,xyz,12345" gives prepayId abc,
			// nonceStr xyz and timeStamp 12345. The fields are set before the thread starts so
			// pollTask can read them.
			String[] values = response.split(",");
			payActivity.prepayId = values[0];
			payActivity.nonceStr = values[1];
			payActivity.timeStamp = Long.valueOf(values[2]);
			new Thread(payActivity.pollTask).start();
		}
	}
}
