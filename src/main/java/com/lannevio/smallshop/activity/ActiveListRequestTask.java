/*
 * Turns the server's JSON into the activity's banner list and, when it is non-empty, rebuilds the
 * page indicators and redraws the shop adapter.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;

public class ActiveListRequestTask extends RequestTask {
	
	final SShopActivity activity;
	
	public ActiveListRequestTask(SShopActivity context, Bundle params, String url) {
		super(params, url);
		this.activity = context;
	}

	@Override
	protected void onResult(String resultString) {
		activity.activities = new Gson().fromJson(resultString, new ActiveListTypeToken().getType());
		if (activity.activities != null && activity.activities.size() > 0) {
			// There is one indicator slot per banner, so three banners give a three-element array;
			// a null or empty result leaves the old dots untouched.
			activity.dots = new ImageView[activity.activities.size()];
			activity.updateDots(null);
			activity.shopAdapter.notifyDataSetChanged();
		}
	}
	
}
