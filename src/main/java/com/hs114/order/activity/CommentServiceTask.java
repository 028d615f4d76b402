/*
 * Parses the service record for a CommentActivity and binds it to the screen. A parse error is
 * printed and swallowed, and the finally block then sees a null service. Only a parsed record with
 * a non-zero id reaches bindServiceInfo.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.common.RequestTask;

public class CommentServiceTask extends RequestTask {

	final CommentActivity activity;
	
	protected CommentServiceTask(CommentActivity activity, Bundle params,
			boolean needProgress, String url) {
		super(params, needProgress, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String message) {
		Gson gson = new Gson();
		ServiceModel service = null;
		try {
			service = gson.fromJson(message, ServiceModel.class);
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(service != null && service.getId() != 0){
				activity.bindServiceInfo(service);
			}
		}
	}

}
