/*
 * Captures the generic type ArrayList of SmallSSFragmentPriceModel so Gson can build a typed list;
 * owner holds the callback that created it.
 */
package com.lannevio.smallshop.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.ArrayList;

class ProductListTypeToken extends TypeToken<ArrayList<SmallSSFragmentPriceModel>> {
	final ProductListCallback owner;

	ProductListTypeToken(ProductListCallback that) {
		this.owner = that;
	}

}
