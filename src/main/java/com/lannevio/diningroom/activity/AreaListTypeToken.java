/*
 * Gson type token capturing List<AreaModel> through its superclass, so DiningRoomAreaCallback can
 * parse a JSON array into area models.
 */
package com.lannevio.diningroom.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.AreaModel;

import java.util.List;

class AreaListTypeToken extends TypeToken<List<AreaModel>> {
	
	final DiningRoomAreaCallback activity;
	
	AreaListTypeToken(final DiningRoomAreaCallback activity) {
		this.activity = activity;
	}

}
