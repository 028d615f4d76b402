/*
 * Gson type token that parses a JSON array into a List of ChiefModel.
 */
package com.hs114.order.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ChiefModel;

import java.util.List;

class ChiefListTypeToken extends TypeToken<List<ChiefModel>> {
	
}
