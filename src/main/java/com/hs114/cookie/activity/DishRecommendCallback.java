/*
 * Network callback that parses the JSON reply into DishRecommendActivity's dish list. When the
 * list has one or more dishes, it rebuilds the activity's selection flags and list adapter.
 */
package com.hs114.cookie.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;

import java.util.List;

public class DishRecommendCallback extends RequestTask {
	final DishRecommendActivity activity;

	protected DishRecommendCallback(DishRecommendActivity activity, Bundle inputBundle, boolean isShow, String url) {
		super(inputBundle, isShow, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		activity.dishes = (List) gson.fromJson(result, new FoodListTypeToken(this).getType());
		// The dishes field is replaced even when the parsed list is null or empty. The selection
		// array and adapter change only when there is at least one dish.
		if (activity.dishes != null && activity.dishes.size() > 0) {
			activity.selected = new boolean[activity.dishes.size()];
			activity.adapter = new DishListAdapter(activity);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
