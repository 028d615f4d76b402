/*
 * Converts a JSON parameter reply into a Hashtable with PaymentParams.buildParams. It then starts
 * a MonthOrderPayTask on a background thread, which reports back through this callback's handler.
 */
package com.hs114.order.activity;

import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.hs114.order.payment.PaymentParams;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.BestParamsModel;
import com.lannevio.hs114_p.util.StringUtils;

import java.util.Hashtable;

public class MonthOrderPayCallback extends RequestTask {
    final MonthOrderPayActivity payActivity;
    final Handler handler;

    protected MonthOrderPayCallback(final MonthOrderPayActivity activity, final Bundle parameters, final boolean showDialog, final String url) {
        super(parameters, showDialog, url);
        // Built in the constructor, so the handler binds to the looper of the thread that creates
        // this callback.
        this.handler = new MonthOrderPayHandler(this);
        this.payActivity = activity;
    }

    @Override
    protected void onResult(final String s) {
        if (!StringUtils.isBlank(s)) {
            final Hashtable<String, String> buildParams = PaymentParams.buildParams(new Gson().fromJson(s, BestParamsModel.class));
            new Thread(new MonthOrderPayTask(this, buildParams)).start();
        }
    }
}
