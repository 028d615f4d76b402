/*
 * Loads wage records into GongziActivity.gongziModels. It refreshes the adapter only for a
 * non-empty list; otherwise it shows a no-records toast.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class GongziLoadTask extends RequestTask {

	final GongziActivity activity;

	protected GongziLoadTask(GongziActivity activity, Bundle params,
			boolean needProgress, String url) {
		super(params, needProgress, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String message) {
		Gson gson = new Gson();
		// The whole reply, values included, is lowercased before parsing, so GongZiModel field
		// names must match the lowercase keys.
		message = message.toLowerCase();
		activity.gongziModels = gson.fromJson(message, new GongziListTypeToken().getType());
		
		if(activity.gongziModels != null && activity.gongziModels.size() != 0){
			activity.adapter.notifyDataSetChanged();
		}else{
			DisplayUtils .showToastText("暂时没有工资记录");	
		}
	}
}
