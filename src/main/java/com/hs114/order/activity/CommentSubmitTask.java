/*
 * Handles the reply to a comment submission. Code "000" shows a success toast, sets RESULT_OK and
 * finishes the CommentActivity. Any other code shows a retry toast, and a blank reply is ignored
 * without any message.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.StringUtils;

public class CommentSubmitTask extends RequestTask {

	final CommentActivity activity;
	
	protected CommentSubmitTask(CommentActivity activity, Bundle params,
			boolean needProgress, String url) {
		// The needProgress argument is not forwarded; the progress flag passed up is always true.
		super(params, true, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String message) {
		if (StringUtils.isBlank(message)) {
			return;
		} else {
			Gson gson = new Gson();
			MessageModel msg = gson.fromJson(message, MessageModel.class);
			if (msg.getResultCode().equals("000")) {
				DisplayUtils.showToast("评论成功");
				activity.setResult(activity.RESULT_OK);
				activity.finish();
			} else {
				DisplayUtils.showToast("评论失败，请稍后重试");
			}
		}
	}

}
