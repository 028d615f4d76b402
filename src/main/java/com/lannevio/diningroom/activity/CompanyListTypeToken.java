/*
 * Gson TypeToken subclass whose getType() yields List<ComplanyModel>, used by SearchCallback to
 * parse search results as a typed list.
 */
package com.lannevio.diningroom.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ComplanyModel;

import java.util.List;

class CompanyListTypeToken extends TypeToken<List<ComplanyModel>> {
	final SearchCallback callback;

	CompanyListTypeToken(SearchCallback sc) {
		callback = sc;
	}
}
