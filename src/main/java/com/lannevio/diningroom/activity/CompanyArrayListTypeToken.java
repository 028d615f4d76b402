/*
 * Gson TypeToken subclass whose getType() yields ArrayList<ComplanyModel>, so
 * CompanyListCallback's parse keeps the element type despite erasure.
 */
package com.lannevio.diningroom.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ComplanyModel;

import java.util.ArrayList;

class CompanyArrayListTypeToken extends TypeToken<ArrayList<ComplanyModel>> {
	final CompanyListCallback callback;

	CompanyArrayListTypeToken(CompanyListCallback callback) {
		this.callback = callback;
	}
}
