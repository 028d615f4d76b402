/*
 * Reads a comma-separated reply of the form amount,flag. The amount is shown in voucherText and
 * stored as discount; the flag sets hasPayPassword, which PayBalanceClickListener checks.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

public class PayPriceCallback extends RequestTask {

	final PayActivity payActivity;
	
	protected PayPriceCallback(PayActivity payActivity, Bundle params, boolean showLoader, String address) {
		super(params, showLoader, address);
		this.payActivity = payActivity;
	}

	@Override
	protected void onResult(String response) {
		if (!StringUtils.isBlank(response)) {
			String[] values = response.split(",");
			payActivity.voucherText.setText("" + values[0] + "");
			// For the flag, only the exact text "true" counts. For example, "25.5,true" gives
			// discount 25.5 and hasPayPassword true, while "25.5,TRUE" gives false.
			payActivity.discount = Double.valueOf(values[0]);
			// 是否设置支付密码
			if ("true".equals(values[1])) {
				payActivity.hasPayPassword = true;
			} else {
				payActivity.hasPayPassword = false;
			}
		}
	}
}
