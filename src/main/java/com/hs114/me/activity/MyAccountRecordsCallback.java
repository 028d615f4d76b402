/*
 * Parses the top-up record reply into the activity's topRecords and wraps the list in a
 * TopRecordAdapter. The adapter is posted with what 1 so that MyAccountHandler installs it on the
 * handler's thread.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.hs114.me.adapter.TopRecordAdapter;
import com.lannevio.hs114_p.common.RequestTask;

/**
 * 充值记录请求回调
 */
public class MyAccountRecordsCallback extends RequestTask
{

	protected MyAccountRecordsCallback(MyAccountActivity activity,
			Bundle requestData, boolean autoHideDialog, String loadingMessage)
	{
		super(requestData, autoHideDialog, loadingMessage);

		this.activity = activity;
	}

	final MyAccountActivity activity;

	/**
	 * 查询成功
	 */
	@Override
	protected void onResult(String jsonResult)
	{
		Gson gson = new Gson();

		// The whole reply is lowercased before parsing, so keys and values reach Gson in lower
		// case. TopRecordListToken supplies the List<TopRecord> target type.
		this.activity.topRecords = gson.fromJson(jsonResult.toLowerCase(),
				new TopRecordListToken(this).getType());

		TopRecordAdapter adapter = new TopRecordAdapter(
				this.activity.topRecords, this.activity);
		Message msg = new Message();
		msg.obj = adapter;
		msg.what = 1;
		this.activity.handler.sendMessage(msg);
	}

}
