/*
 * Parses the service reply into the activity's chief field and then signals its handler, which
 * calls initViews to show it.
 */
package com.hs114.cookie.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.ServiceModel;

public class ServiceInfoRequest extends RequestTask {

	final CookieOrderInfoActivity activity;
	protected ServiceInfoRequest(CookieOrderInfoActivity activity,
			Bundle params, boolean showProgress, String url) {
		super(params, showProgress, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson g = new Gson();
		try {
			activity.chief = g.fromJson(result, ServiceModel.class);
			// The message is sent only when parsing does not throw, so after a parse error the
			// views are not rebuilt.
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(activity.chief == null) {
				return;
			}
		}
	}

}
