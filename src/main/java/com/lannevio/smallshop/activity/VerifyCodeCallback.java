/*
 * Shows the result of a verification-code request. A reply of "0" means the send failed, "1" means
 * it was sent and sets codeSending, and any other reply is shown as the toast text itself.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class VerifyCodeCallback extends RequestTask {
	final SmallShopOrderActivity activity;

	protected VerifyCodeCallback(SmallShopOrderActivity activity,
			Bundle param, boolean showPromp, String key) {
		super(param, showPromp, key);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {

		if (result.equals("0")) {
			DisplayUtils.showToast("验证码发送失败请重新发送");
		} else if (result.equals("1")) {
			DisplayUtils.showToast("验证码发送成功");
			activity.codeSending = true;
		} else {
			DisplayUtils.showToast(result);
		}

	}

}
