/*
 * Handles the reply to the collect request that ServicePeopleCollectListener sends, reading it as
 * a MessageModel. Code "000" shows a toast, returns RESULT_OK and closes the info screen. Code
 * "002" tells the user the person is already collected. Other codes and a blank reply only show a
 * toast.
 */
package com.hs114.order.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.StringUtils;

public class ServicePeopleCollectCallback extends RequestTask {

	final ServicePeopleInfoActivity servicePeopleInfoActivity;
	
	public ServicePeopleCollectCallback(ServicePeopleInfoActivity servicePeopleInfoActivity, Bundle params, String address) {
		super(params, address);
		this.servicePeopleInfoActivity = servicePeopleInfoActivity;
	}

	@Override
	protected void onResult(String response) {
		if (StringUtils.isBlank(response)) {
			DisplayUtils.showToast("");
		} else {
			Gson gson = new Gson();
			MessageModel message = gson.fromJson(response, MessageModel.class);
			if (message.getResultCode().equals("000")) {
				DisplayUtils.showToast("");
				servicePeopleInfoActivity.setResult(Activity.RESULT_OK);
				servicePeopleInfoActivity.finish();
			} else if (message.getResultCode().equals("002")){
				DisplayUtils.showToast("您已经收藏过该服务人员");
			} else {
				DisplayUtils.showToast("");
			}
		}
	}
}
