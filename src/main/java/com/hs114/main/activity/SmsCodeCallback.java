/*
 * Reports the result of an SMS verification-code request as a toast. A reply of "0" means sending
 * failed, "1" means it succeeded, and any other reply shows nothing.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class SmsCodeCallback extends RequestTask {

	final BaseActivity activity;

	public SmsCodeCallback(final BaseActivity activity,
						   final Bundle extras, final String serviceUrl) {
		super(extras, serviceUrl);
		this.activity = activity;
	}

	@Override
	protected void onResult(final String result) {
		// result must be non-null, because equals is called on it.
		if (result.equals("0"))   {
			DisplayUtils.showToast("验证码发送失败请重新发送");
		} else if (result.equals("1"))  {
			DisplayUtils.showToast("验证码发送成功");
		}
	}

}
