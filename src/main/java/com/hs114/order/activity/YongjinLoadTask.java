/*
 * Loads commission records into YongjinActivity.records and always refreshes the adapter. An empty
 * or null result therefore clears the visible list, and a no-records toast is also shown.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class YongjinLoadTask extends RequestTask {

	final YongjinActivity activity;

	protected YongjinLoadTask(YongjinActivity activity, Bundle params,
			boolean needProgress, String url) {
		super(params, needProgress, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String message) {
		Gson gson = new Gson();
		// Because the entire reply is lowercased, YongjinModel fields must use lowercase names to
		// be filled.
		message = message.toLowerCase();
		activity.records = gson.fromJson(message, new YongjinListTypeToken().getType());
		
		if(activity.records != null && activity.records.size() != 0){
			activity.adapter.notifyDataSetChanged();
		}else{
			activity.adapter.notifyDataSetChanged();
			DisplayUtils .showToastText("暂时没有工资记录");	
		}
	}
}
