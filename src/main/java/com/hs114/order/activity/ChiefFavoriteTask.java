/*
 * Handles the server reply to a favorite request from ChiefInfoActivity and shows a toast for each
 * outcome. Only result code "000" closes the activity with RESULT_OK. Code "002" reports that the
 * person is already a favorite, and a blank reply or any other code reports failure.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.StringUtils;

public class ChiefFavoriteTask extends RequestTask {

	final ChiefInfoActivity activity;


	public ChiefFavoriteTask(ChiefInfoActivity activity, Bundle params, String url) {
		super(params, url);
		this.activity = activity;

	}

	@Override
	protected void onResult(String message) {
		if (StringUtils.isBlank(message)) {
			DisplayUtils.showToast("收藏失败！！");
		} else {
			Gson gson = new Gson();
			MessageModel msg = gson.fromJson(message, MessageModel.class);
			if (msg.getResultCode().equals("000")) {
				DisplayUtils.showToast("收藏成功");
				activity.setResult(activity.RESULT_OK);
				activity.finish();
			} else if(msg.getResultCode().equals("002")){
				DisplayUtils.showToast("您已经收藏过该服务人员");
			}else {
				DisplayUtils.showToast("收藏失败！！");
			}
		}
	}

}
