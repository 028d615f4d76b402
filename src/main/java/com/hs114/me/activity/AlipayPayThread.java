/*
 * Runs an Alipay payment on its own thread instead of the UI thread, and then hands the raw result
 * string to the activity's result handler as a message.
 */
package com.hs114.me.activity;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;
import com.lannevio.hs114_p.util.LogUtil;

/**
 * 支付宝支付线程
 */
class AlipayPayThread extends Thread
{
	AlipayPayThread(TopActivity activity, String orderInfo)
	{
		super();
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	final TopActivity activity;

	private final String orderInfo;

	@Override
	public void run()
	{
		// 构造AliPay 对象
		AliPay alipay = new AliPay(this.activity, this.activity.resultHandler);

		// 调用支付接口，获取支付结果
		String result = alipay.pay(this.orderInfo);

		// Message.obtain reuses a pooled message, and obj carries the result string for the
		// handler to parse.
		Message msg = Message.obtain();
		msg.obj = result;
		this.activity.resultHandler.sendMessage(msg);
		LogUtil.logError(result);
	}
}
