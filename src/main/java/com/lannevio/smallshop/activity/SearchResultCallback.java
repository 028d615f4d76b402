/*
 * Request callback for a shop-name search: it parses the JSON response into a list of
 * ComplanyModel and opens ShopSearchActivity with that list under the extra "cms", started for
 * result with request code 1.
 */
package com.lannevio.smallshop.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.common.RequestTask;

import java.io.Serializable;
import java.util.List;

/**
 * 根据名字查询到的数据
 * 
 */
public class SearchResultCallback extends RequestTask {

	final SShopActivity activity;

	protected SearchResultCallback(SShopActivity ctx, Bundle args,
			boolean updateData, String tip) {
		super(args, updateData, tip);
		activity = ctx;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		List<ComplanyModel> cms = gson.fromJson(result,
				new ComplanyListTypeToken().getType());

		Intent intent = new Intent(activity, ShopSearchActivity.class);
		// For a List type Gson builds an ArrayList, which is what lets this cast succeed.
		intent.putExtra("cms", (Serializable) cms);
		activity.startActivityForResult(intent, 1);
	}

}
