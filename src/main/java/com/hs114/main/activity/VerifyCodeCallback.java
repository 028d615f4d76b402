/*
 * Shows the outcome of a verification-code request for an OrderActivity2. The plain response "0"
 * means failure, "1" means success and sets the owner's codeSending, and any other text is shown
 * as it is.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 获取验证码之后的Callback
 */
public class VerifyCodeCallback extends RequestTask {

	final OrderActivity2 owner;

	protected VerifyCodeCallback(OrderActivity2 owner, Bundle params, boolean showDialog, String url) {
		super(params, showDialog, url);
		this.owner = owner;
	}

	@Override
	protected void onResult(String response) {
		// A null response would throw here, because equals is called on it.
		if (response.equals("0")) {
			DisplayUtils.showToast("验证码发送失败请重新发送");
		} else if (response.equals("1")) {
			DisplayUtils.showToast("验证码发送成功");
            owner.codeSending = true;
		} else {
			DisplayUtils.showToast(response);
		}
	}

}
