/*
 * Passes the bundle, progress flag and url on to RequestTask, and shows whatever text onResult
 * receives as a toast without parsing it.
 */
package com.lannevio.hs114_p;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;

/**
 * 向短信服务器提交手机号，并把服务器的答复提示出来。
 */
public class SmsLoginTask extends RequestTask {

	final SMSActivity activity;

	protected SmsLoginTask(SMSActivity activity, Bundle data, boolean showProgress, String url) {
		super(data, showProgress, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		showToast(result);
	}
}
