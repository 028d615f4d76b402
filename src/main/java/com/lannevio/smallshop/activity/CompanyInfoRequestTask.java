/*
 * Fetches the shop's record for the order info screen, stores it on the activity and builds the
 * views only when parsing yields a company; a null result leaves the screen unbuilt.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.ComplanyModel;

public class CompanyInfoRequestTask extends RequestTask {
	
	final SmallShopOrderInfoActivity activity;
	
	protected CompanyInfoRequestTask(SmallShopOrderInfoActivity context, Bundle params, boolean isSync, String url) {
		super(params, isSync, url);
		this.activity = context;
	}

	@Override
	protected void onResult(String resultString) {
		Gson gson = new Gson();
		activity.company = gson.fromJson(resultString, ComplanyModel.class);
		
		if(activity.company != null) {
			activity.initViews();
		}
	}

}
