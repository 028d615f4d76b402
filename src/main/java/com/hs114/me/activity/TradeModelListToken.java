/*
 * Gson TypeToken subclass that captures List<TradeModel>, so Gson can parse a JSON array into
 * TradeModel objects.
 */
package com.hs114.me.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.TradeModel;

import java.util.List;

class TradeModelListToken extends TypeToken<List<TradeModel>>
{
	final MyAccountTradesCallback owner;

	TradeModelListToken(MyAccountTradesCallback owner)
	{
		super();
		this.owner = owner;
	}

}
