/*
 * Parses the income and expense reply into the activity's trades list and wraps it in a
 * TradeAdapter. The adapter is posted with what 0 so that MyAccountHandler installs it in the
 * list.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.hs114.me.adapter.TradeAdapter;
import com.lannevio.hs114_p.common.RequestTask;

/**
 * 收支记录请求回调
 */
public class MyAccountTradesCallback extends RequestTask
{

	protected MyAccountTradesCallback(MyAccountActivity activity,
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

		// The reply is lowercased before parsing, so JSON keys must match the model in lower case.
		// TradeModelListToken supplies the List<TradeModel> type.
		this.activity.trades = gson.fromJson(jsonResult.toLowerCase(),
				new TradeModelListToken(this).getType());
		TradeAdapter adapter = new TradeAdapter(this.activity.trades,
				this.activity);
		Message msg = new Message();
		msg.obj = adapter;
		msg.what = 0;
		this.activity.handler.sendMessage(msg);
	}
}
