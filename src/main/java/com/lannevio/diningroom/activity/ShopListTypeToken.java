/*
 * Gson type token capturing List<SmallShopSearchModel>, so DiningHallShopListCallback can parse
 * the shop response into a typed list.
 */
package com.lannevio.diningroom.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.SmallShopSearchModel;

import java.util.List;

class ShopListTypeToken extends TypeToken<List<SmallShopSearchModel>> {
	
	final DiningHallShopListCallback activity;
	
	ShopListTypeToken(final DiningHallShopListCallback activity) {
		this.activity = activity;
	}

}
