/*
 * Request task for sending a verification code: it reads the server's reply and posts a toast,
 * where "0" means failure, "1" means success, and any other reply is shown verbatim.
 */
package com.lannevio.hs114_p.util;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;

/**
 * 发送短信验证码请求任务
 */
public class VerificationCodeRequest extends RequestTask {

	protected VerificationCodeRequest(Bundle settings, boolean showProgressDialog, String url) {
		super(settings, showProgressDialog, url);
	}
	
	private boolean codeSent;

	@Override
	protected void onResult(String resultStr) {
		// resultStr must not be null, since equals is called on it.
		if (resultStr.equals("0")) { // fail
			DisplayUtils.showToast("验证码发送失败请重新发送");
		} else if (resultStr.equals("1")) { // success
			DisplayUtils.showToast("验证码发送成功");
			
			codeSent = true;
		} else {
			DisplayUtils.showToast(resultStr);
		}
	}

}
