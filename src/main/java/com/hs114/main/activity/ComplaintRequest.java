/*
 * Handles the reply to a complaint submission. A thank-you toast appears only when the reply
 * parses to a MessageModel with result code 000.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 服务吐槽请求
 */
public class ComplaintRequest extends RequestTask {

    final LaundryOrderInfoActivity activity;

    protected ComplaintRequest(LaundryOrderInfoActivity laundryOrderInfoActivity, Bundle bundle, boolean b, String s) {
	super(bundle, b, s);
	activity = laundryOrderInfoActivity;
    }

    @Override
    protected void onResult(String result) {

	Gson gson = new Gson();
	MessageModel messageModel;
	try {
	    messageModel = gson.fromJson(result, MessageModel.class);
	} catch (JsonParseException e) {
	    // Replies that can't be parsed are dropped silently, with no toast.
	    return;
	}
	// The null check and the constant-first equals also cover an empty reply, which Gson parses to
	// null.
	if (messageModel != null && "000".equals(messageModel.getResultCode())) {
	    DisplayUtils.showToast("提交成功，我们会及时处理，为您造成不便请原谅！");

	}

    }
}
