/*
 * Request callback that parses the response as one ComplanyModel, stores it in
 * DiningHallActivity.company and asks the activity to show it.
 */
package com.lannevio.diningroom.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.ComplanyModel;

public class DiningHallCompanyCallback extends RequestTask {
	
	final DiningHallActivity activity;

	protected DiningHallCompanyCallback(final DiningHallActivity activity,
			Bundle params, boolean isEncrypt, final String method) {
		super(params, isEncrypt, method);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		activity.company = gson.fromJson(result, ComplanyModel.class);
		
		// A null parse result is still stored in company, but the display call is skipped.
		if (activity.company != null) {
			activity.showCompany();
		}
	}

}
