/*
 * Installs an adapter built by the two records callbacks into the account list on the handler's
 * thread. A what of 0 carries a TradeAdapter and a what of 1 a TopRecordAdapter, and each is also
 * stored in its matching activity field.
 */
package com.hs114.me.activity;

import android.os.Handler;
import android.os.Message;

import com.hs114.me.adapter.TopRecordAdapter;
import com.hs114.me.adapter.TradeAdapter;

class MyAccountHandler extends Handler
{
	final MyAccountActivity activity;

	MyAccountHandler(MyAccountActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Both cases share one listView, so the last message to arrive decides which list is
		// shown.
		case 0:
			// 收支记录
			this.activity.tradeAdapter = (TradeAdapter) msg.obj;
			this.activity.listView.setAdapter(this.activity.tradeAdapter);
			this.activity.tradeAdapter.notifyDataSetChanged();
			break;
		case 1:
			// 充值记录
			this.activity.topAdapter = (TopRecordAdapter) msg.obj;
			this.activity.listView.setAdapter(this.activity.topAdapter);
			this.activity.topAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}
}
