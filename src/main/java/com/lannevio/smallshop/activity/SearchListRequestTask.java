/*
 * Parses the shop's categories into the search activity, sets every product in every category to
 * type 1, then shows the selected category; an empty or null result returns without updating the
 * display, though categories is still overwritten.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.List;

public class SearchListRequestTask extends RequestTask {
	
	final SmallShopSearchActivity activity;
	
	protected SearchListRequestTask(SmallShopSearchActivity context, Bundle params, boolean isSync, String url) {
		super(params, isSync, url);
		this.activity = context;
	}

	@Override
	protected void onResult(String resultString) {
		Gson gson = new Gson();
		activity.categories = gson.fromJson(resultString,
				new SearchListTypeToken().getType());
		if (activity.categories != null && activity.categories.size() > 0) {
			for (int i = 0; i < activity.categories.size(); i++) {
				List<SmallSSFragmentPriceModel> tempList = activity.categories
						.get(i).getList();
				// A category with a null or empty product list is skipped rather than failing the
				// loop.
				if (tempList != null && tempList.size() > 0) {
					for (SmallSSFragmentPriceModel innerModel : tempList) {
						innerModel.setType(1);
					}
				}
			}
			activity.onCategorySelected();
		} else {
			return;
		}
	}

}
