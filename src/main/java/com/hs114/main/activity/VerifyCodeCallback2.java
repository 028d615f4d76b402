/*
 * Interprets the plain-text reply to a verification-code request: "0" means failure, "1" means
 * success, and anything else is shown to the user as it is.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

//发送验证码回调函数
public class VerifyCodeCallback2 extends RequestTask {

	protected VerifyCodeCallback2(BaseOrderActivity owner, Bundle inRequestParams, boolean ow, String url) {
		super(inRequestParams, ow, url);
		this.owner=owner;
	}
		final BaseOrderActivity owner;

		@Override
		protected void onResult(String result) {
			if (result.equals("0")) {
				DisplayUtils.showToast("验证码发送失败请重新发送");
			} else if (result.equals("1")) {
				DisplayUtils.showToast("验证码发送成功");
				// codeSending is set before the countdown starts, and a new Thread is created on
				// each success, so owner.countdownTask runs once per sent code.
				owner.codeSending=true;
				new Thread(owner.countdownTask).start();
			}else{
				DisplayUtils.showToast(result);
			}
		}

	}
