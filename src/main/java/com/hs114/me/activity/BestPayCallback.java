/*
 * Handles the server's reply to a Best Pay order. A non-blank JSON reply is parsed into a
 * BestParamsModel and turned into a parameter table. The table is then passed to a BestPayRunnable
 * on a new thread, which reports back through this object's handler.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.hs114.order.payment.PaymentParams;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.BestParamsModel;
import com.lannevio.hs114_p.util.StringUtils;

import java.util.Hashtable;

/**
 * 翼支付回调
 */
public class BestPayCallback extends RequestTask
{
    public BestPayCallback(TopActivity activity, Bundle requestData, String loadingMessage)
    {
        super(requestData, loadingMessage);

        this.activity = activity;
    }

    final TopActivity activity;

    /**
     * The handler is created while this callback is constructed, so its messages run on the looper
     * of the thread that built the callback.
     */
    final Handler handler = new BestPayHandler(this);

    @Override
    protected void onResult(String jsonResult)
    {
        // A blank reply starts no payment and shows nothing.
        if (StringUtils.isBlank(jsonResult) == false)
        {
            final Gson gson = new Gson();
            BestParamsModel params = gson.fromJson(jsonResult, BestParamsModel.class);

            @SuppressWarnings("unchecked")
            Hashtable<String, String> table = PaymentParams.buildParams(params);
            Thread thread = new Thread(new BestPayRunnable(this, table));
            thread.start();
        }
    }
}
