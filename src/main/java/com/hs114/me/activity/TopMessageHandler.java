/*
 * Builds a PayResult from the String carried in each message's obj. A message whose obj is not a
 * String fails the cast.
 */
package com.hs114.me.activity;

import android.os.Handler;
import android.os.Message;

import com.hs114.order.payment.alipay.PayResult;

class TopMessageHandler extends Handler
{
    TopMessageHandler(TopActivity activity)
    {
        super();
        this.activity = activity;
    }

    final TopActivity activity;

    @Override
    public void handleMessage(Message msg)
    {
        @SuppressWarnings("unused")
        PayResult result = new PayResult((String) msg.obj);
    	
    }
}
