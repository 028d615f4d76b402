/*
 * Sends the payment parameters to the server on a worker thread and posts the outcome to the
 * owner's handler, either a what 0 message carrying the params or a bare what -1.
 */
package com.hs114.me.activity;

import android.os.Message;

import com.hs114.order.payment.PayRequester;

import java.util.Hashtable;

class BestPayRunnable implements Runnable
{
    BestPayRunnable(BestPayCallback owner, Hashtable params)
    {
        this.owner = owner;
        this.params = params;
    }

    final BestPayCallback owner;

    @SuppressWarnings("unchecked")
    private final Hashtable params;

    @Override
    public void run()
    {
        String trans_resp_text = PayRequester.request(this.params);
        // A reply counts as success only when its first &-separated field is exactly 00, as in
        // 00&more. A null reply or any other code falls through to the -1 message.
        if (trans_resp_text != null)
        {
            String result = trans_resp_text.split("&")[0];
            if ("00".equals(result))
            {
                Message message = new Message();
                message.what = 0;
                message.obj = this.params;
                this.owner.handler.sendMessage(message);
                // Returning here stops the failure message below from also being sent.
                return;
            }
        }
        this.owner.handler.sendEmptyMessage(-1);
    }
}
