/*
 * Loads the goods of one category: non-empty results are marked type 1 and stored on the category
 * at the static selectedIndex, and the category view is redrawn whether or not anything came back.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

public class SearchResultRequestTask extends RequestTask {
	
	final SmallShopSearchActivity activity;
	
	protected SearchResultRequestTask(SmallShopSearchActivity context, Bundle params, boolean isSync, String url) {
		super(params, isSync, url);
		this.activity = context;
	}

	@Override
	protected void onResult(String resultString) {
		Gson gson = new Gson();
		activity.selectedGoods = gson.fromJson(resultString, new PriceListTypeToken().getType());
		if (activity.selectedGoods != null && activity.selectedGoods.size() > 0) {
			for (SmallSSFragmentPriceModel model : activity.selectedGoods) {
				model.setType(1);
			}
			// Uses selectedIndex as it stands when the reply arrives, so categories must already
			// be loaded.
			activity.categories.get(SmallShopSearchActivity.selectedIndex).setList(activity.selectedGoods);
		}
		activity.showCategory();
	}
	
}
