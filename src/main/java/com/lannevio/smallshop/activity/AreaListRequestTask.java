/*
 * Parses the area list into the activity and, if any areas came back, installs a fresh AreaAdapter
 * on the shop list and selects the first area so shops load without a tap.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.smallshop.adapter.AreaAdapter;

public class AreaListRequestTask extends RequestTask {
	
	final SShopActivity activity;
	
	protected AreaListRequestTask(SShopActivity context, Bundle params, boolean isSync, String url) {
		super(params, isSync, url);
		this.activity = context;
	}

	@Override
	protected void onResult(String resultString) {
		Gson gson = new Gson();
		activity.areas = gson.fromJson(resultString, new AreaListTypeToken().getType());
		if (activity.areas != null && activity.areas.size() > 0) {
			activity.shopListClickHandler = new AreaAdapter(activity, activity.areas);
			activity.shopList.setAdapter(activity.shopListClickHandler);
			activity.shopListClickHandler.notifyDataSetChanged();
			// Index 0 is used because at least one area is guaranteed inside this branch.
			activity.onAreaSelected(0);
		}
	}

}
