/*
 * Subclassing TypeToken keeps the LinkedList<LaundryModel> type argument at runtime, so Gson can
 * build that list.
 */
package com.hs114.main.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.LaundryModel;

import java.util.LinkedList;

class LaundryListTypeToken extends TypeToken<LinkedList<LaundryModel>> {

	final LaundryListCallback owner;

	LaundryListTypeToken(LaundryListCallback inOwner) {
		owner = inOwner;
	}
}
