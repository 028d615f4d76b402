/*
 * Runs on a worker thread, sending the payment parameters through PayRequester. On success it
 * posts the parameters to the callback's handler; otherwise it posts an empty -1 message.
 */
package com.hs114.order.activity;

import android.os.Message;

import com.hs114.order.payment.PayRequester;

import java.util.Hashtable;

class PayThirdPartyRunnable implements Runnable {
	
	private final Hashtable paymentParams;
	final PayThirdPartyCallback payCallback;

	PayThirdPartyRunnable(PayThirdPartyCallback payCallback, Hashtable paymentParams) {
		this.payCallback = payCallback;
		this.paymentParams = paymentParams;
	}

	public void run() {
		
		String responseText = PayRequester.request(paymentParams);
		
		// Success means the first &-separated field is "00". For example, "00&ok" passes, while
		// "01&fail" or a null response posts -1.
		if (responseText != null && "00".equals(responseText.split("&")[0])) {
			Message msg = new Message();
			msg.what = 0;
			msg.obj = paymentParams;
			payCallback.handler.sendMessage(msg);
		} else {
			payCallback.handler.sendEmptyMessage(-1);
		}
	}
}
