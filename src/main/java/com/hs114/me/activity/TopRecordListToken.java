/*
 * Gson TypeToken subclass that captures List<TopRecord>, so Gson can parse a JSON array into
 * TopRecord objects.
 */
package com.hs114.me.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.TopRecord;

import java.util.List;

class TopRecordListToken extends TypeToken<List<TopRecord>>
{
	final MyAccountRecordsCallback owner;

	TopRecordListToken(MyAccountRecordsCallback owner)
	{
		super();
		this.owner = owner;
	}

}
