/*
 * Parses the server's JSON reply into a list of chief models and stores it on
 * ChiefInfoActivity.chiefModels. Only a non-empty list makes the activity build its photo views.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;

import java.util.List;

public class ChiefInfoListCallback extends RequestTask {

	final ChiefInfoActivity chiefInfoActivity;
	
	protected ChiefInfoListCallback(ChiefInfoActivity chiefInfoActivity, Bundle params, boolean showLoader, String address) {
		super(params, showLoader, address);
		this.chiefInfoActivity = chiefInfoActivity;
	}

	@Override
	protected void onResult(String response) {
		Gson gson = new Gson();
		chiefInfoActivity.chiefModels = (List) gson.fromJson(response,
				new ChiefListTypeToken().getType());
		// A null result or an empty list skips addPhotoViews, so no photo views are added.
		if (null != chiefInfoActivity.chiefModels && chiefInfoActivity.chiefModels.size() > 0) {
			chiefInfoActivity.addPhotoViews();

		}
	}
}
