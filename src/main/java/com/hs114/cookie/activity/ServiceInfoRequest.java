package com.hs114.cookie.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.ServiceModel;

public class ServiceInfoRequest extends RequestTask {

	final CookieOrderInfoActivity activity5;
	protected ServiceInfoRequest(CookieOrderInfoActivity activity,
			Bundle params, boolean showProgress, String url) {
		super(params, showProgress, url);
		this.activity5 = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson g = new Gson();
		try {
			activity5.chief = g.fromJson(result, ServiceModel.class);
			activity5.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(activity5.chief == null) {
				return;
			}
		}
	}

}
