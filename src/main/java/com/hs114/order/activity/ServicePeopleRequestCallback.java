/*
 * Handles the reply to a request made from the service-people list, reading it as a MessageModel.
 * Code "000" shows a toast and closes ServicePeopleActivity, "002" tells the user the function is
 * disabled for them, and any other code only shows a toast.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class ServicePeopleRequestCallback extends RequestTask {

	final ServicePeopleActivity servicePeopleActivity;
	
	protected ServicePeopleRequestCallback(ServicePeopleActivity servicePeopleActivity, Bundle params,
			boolean showLoader, boolean cancelable, String address) {
		// The four-argument RequestTask constructor is used, so the caller chooses both whether
		// the loader is shown and whether it can be cancelled.
		super(params, showLoader, cancelable, address);
		this.servicePeopleActivity = servicePeopleActivity;
	}

	@Override
	protected void onResult(String response) {
		Gson gson = new Gson();
		MessageModel message = gson.fromJson(response, MessageModel.class);
		if (message.getResultCode().equals("000")) {
			DisplayUtils.showToast("");
			servicePeopleActivity.finish();
		} else if (message.getResultCode().equals("002")) {
			DisplayUtils.showToast("抱歉,您已被禁用此功能");
		} else {
			DisplayUtils.showToast("");
		}
	}
}
