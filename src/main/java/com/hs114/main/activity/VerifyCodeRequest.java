/*
 * Handles the reply to a send-verification-code request. The reply is plain text, not JSON.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 发送验证码请求
 */
public class VerifyCodeRequest extends RequestTask {
    final LaundryOrderActivity activity;

    protected VerifyCodeRequest(LaundryOrderActivity laundryOrderActivity, Bundle bundle, boolean b, String s) {
	super(bundle, b, s);
	activity = laundryOrderActivity;
    }

    @Override
    protected void onResult(String result) {
	// "0" means sending failed, and "1" means it succeeded and sets codeSending. Any other text is
	// shown to the user as it is.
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
