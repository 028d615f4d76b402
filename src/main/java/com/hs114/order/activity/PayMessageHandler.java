/*
 * Receives results posted by PayThirdPartyRunnable from its worker thread. Message 0 carries the
 * payment parameters on to the payment plugin with the pay screen; message -1 shows a short toast.
 */
package com.hs114.order.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bestpay.plugin.Plugin;

import java.util.Hashtable;

class PayMessageHandler extends Handler {

	private final PayThirdPartyCallback payCallback;
	
	PayMessageHandler(PayThirdPartyCallback payCallback) {
		this.payCallback = payCallback;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: {
				// The cast holds because PayThirdPartyRunnable puts the same Hashtable into obj.
				@SuppressWarnings("unchecked")
				Hashtable<String, String> paymentParams = (Hashtable<String, String>) msg.obj;
				Plugin.pay(payCallback.payActivity, paymentParams);
				break;
			}
			case -1: {
				Toast.makeText(payCallback.payActivity, "", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
}
