/*
 * Gson type token whose getType() yields List<ActiveModel>, letting DiningRoomActiveCallback parse
 * a JSON array into a typed list.
 */
package com.lannevio.diningroom.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ActiveModel;

import java.util.List;

class ActiveListTypeToken extends TypeToken<List<ActiveModel>> {
	
	final DiningRoomActiveCallback activity;
	
	ActiveListTypeToken(final DiningRoomActiveCallback activity) {
		this.activity = activity;
	}

}
