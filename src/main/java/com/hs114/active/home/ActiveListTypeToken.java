/*
 * Captures the generic type List<ActiveModel> for Gson; the request field only links the token to
 * its creator and is not read here.
 */
package com.hs114.active.home;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ActiveModel;

import java.util.List;

class ActiveListTypeToken extends TypeToken<List<ActiveModel>> {
	
	final ActiveDataRequest request;
	
	ActiveListTypeToken(ActiveDataRequest request) {
		super();
		this.request = request;
	}
}
