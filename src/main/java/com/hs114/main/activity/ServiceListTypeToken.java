/*
 * Gson TypeToken subclass that captures ArrayList<ServiceModel>, so FavoriteServiceCallback can
 * parse a JSON array into typed service models.
 */
package com.hs114.main.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ServiceModel;

import java.util.ArrayList;

class ServiceListTypeToken extends TypeToken<ArrayList<ServiceModel>> {

	final FavoriteServiceCallback owner;

	ServiceListTypeToken(final FavoriteServiceCallback owner) {
		this.owner = owner;
	}
}
