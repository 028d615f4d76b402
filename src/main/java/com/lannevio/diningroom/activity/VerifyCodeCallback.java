/*
 * Reads the reply to a verification-code request: "0" reports a send failure, "1" reports success
 * and sets the activity's verifying flag, and any other reply is shown verbatim as the toast text.
 */
package com.lannevio.diningroom.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class VerifyCodeCallback extends RequestTask {
	final DininglShopOrderActivity activity;

	protected VerifyCodeCallback(DininglShopOrderActivity activity, Bundle bundle, boolean isShowDialog, String msg) {
		super(bundle, isShowDialog, msg);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		if (result.equals("0")) {
			DisplayUtils.showToast("验证码发送失败请重新发送");
		} else if (result.equals("1")) {
			DisplayUtils.showToast("验证码发送成功");
			activity.verifying = true;
		} else {
			DisplayUtils.showToast(result);
		}
	}
}
