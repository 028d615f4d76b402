/*
 * Captures List<ActiveModel> as a runtime Type so Gson can parse a JSON array of adverts into that
 * list.
 */
package com.hs114.main.home;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ActiveModel;

import java.util.List;

class ActiveModelListToken extends TypeToken<List<ActiveModel>> {
	final AdvertLoadTask loader;
	ActiveModelListToken(AdvertLoadTask l) {
		super();
		this.loader = l;
	}
}
