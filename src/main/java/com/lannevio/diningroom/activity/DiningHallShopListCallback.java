/*
 * Request callback that logs the raw response, parses it into DiningHallActivity.shops as a
 * SmallShopSearchModel list, and calls loadShopItems only when at least one shop arrived.
 */
package com.lannevio.diningroom.activity;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;

public class DiningHallShopListCallback extends RequestTask {
	
	final DiningHallActivity activity;
	
	protected DiningHallShopListCallback(final DiningHallActivity activity, Bundle params,
			boolean isEncrypt, final String method) {
		super(params, isEncrypt, method);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		Log.i("Dining", result);
		activity.shops = gson.fromJson(result, new com.lannevio.diningroom.activity.ShopListTypeToken(this).getType());
		
		// A null or empty result is still stored in shops, but no items are loaded.
		if (activity.shops != null && activity.shops.size() > 0) {
			activity.loadShopItems();
		}
	}

}
