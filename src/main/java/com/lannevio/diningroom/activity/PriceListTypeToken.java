/*
 * Gson type token capturing List<SmallSSFragmentPriceModel>, so DiningHallPriceCallback can parse
 * the price response into a typed list.
 */
package com.lannevio.diningroom.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.List;

class PriceListTypeToken extends TypeToken<List<SmallSSFragmentPriceModel>> {
	
	final DiningHallPriceCallback activity;

	PriceListTypeToken(final DiningHallPriceCallback activity) {
		this.activity = activity;
	}
	
}
