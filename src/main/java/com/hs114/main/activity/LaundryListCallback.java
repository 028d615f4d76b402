/*
 * Fills owner.laundryModels from the JSON list returned by the request, typed through
 * LaundryListTypeToken, and then selects the first entry.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.LogUtil;

public class LaundryListCallback extends RequestTask {

	final LaundryActivity owner;

	protected LaundryListCallback(LaundryActivity owner, Bundle inRequestParams, boolean ow, String url) {
		super(inRequestParams, ow, url);
		this.owner = owner;
	}

	@Override
	protected void onResult(String inResult) {
		Gson gson = new Gson();
		owner.laundryModels = gson.fromJson(inResult, new LaundryListTypeToken(this).getType());
		// A null parse leaves laundryModels null and skips the selection, so nothing is redrawn.
		if (owner.laundryModels == null) {
			return;
		}
		LogUtil.logError(owner.laundryModels.size() + "");
		owner.onLaundrySelected(0);
	}

}
