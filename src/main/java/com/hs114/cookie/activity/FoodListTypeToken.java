/*
 * Subclassing TypeToken keeps the List<FoodModel> type at runtime, so Gson can parse a typed dish
 * list.
 */
package com.hs114.cookie.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.FoodModel;

import java.util.List;

class FoodListTypeToken extends TypeToken<List<FoodModel>> {

	final DishRecommendCallback owner;
	FoodListTypeToken(DishRecommendCallback callback) {
		super();
		this.owner = callback;
	}

}
