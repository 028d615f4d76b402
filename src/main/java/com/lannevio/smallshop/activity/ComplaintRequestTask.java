/*
 * Reads the server reply to a submitted complaint and shows a thank-you toast only when the result
 * code is "000"; any other code, or a null reply, shows nothing.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;

public class ComplaintRequestTask extends RequestTask {

	final SmallShopOrderInfoActivity activity;
	
	protected ComplaintRequestTask(SmallShopOrderInfoActivity context, Bundle params, boolean isSync, String url) {
		super(params, isSync, url);
		this.activity = context;
	}

	@Override
	protected void onResult(String resultString) {
		MessageModel message = new Gson().fromJson(resultString, MessageModel.class);
		if(message != null && "000".equals(message.getResultCode())) {
			DisplayUtils.showToast("提交成功，我们会及时处理，为您造成不便请原谅！");
		}
	}

}
