/*
 * Handles the reply to a complaint sent by ComplaintSubmitListener.
 */
package com.hs114.cookie.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 用户投诉的结果
 *
 */
public class ComplaintRequest extends RequestTask {

	final CookieOrderInfoActivity activity;

	protected ComplaintRequest(CookieOrderInfoActivity activity, Bundle params,
			boolean showProgress, String url) {
		super(params, showProgress, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson g = new Gson();
		MessageModel m = g.fromJson(result, MessageModel.class);
		// Only result "000" gives feedback, so a null model or any other code shows nothing to the
		// user.
		if(m != null && "000".equals(m.getResultCode())) {
			DisplayUtils.showToast("提交成功，我们会及时处理，为您造成不便请原谅！");
		}
	}

}
