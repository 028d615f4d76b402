/*
 * Parses a comma-separated server reply into the pay activity's prepayId, nonceStr and timeStamp,
 * then starts the activity's payRunnable on a new thread.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

/**
 * 月结服务
 */
public class MonthOrderLoadCallback extends RequestTask {
    final MonthOrderPayActivity payActivity;

    protected MonthOrderLoadCallback(final MonthOrderPayActivity activity, final Bundle parameters, final boolean showDialog, final String url) {
        super(parameters, showDialog, url);
        payActivity = activity;
    }

    @Override
    protected void onResult(final String s) {
        if (!StringUtils.isBlank(s)) {
            // Fields are positional: "p,n,42" gives prepayId p, nonceStr n and timeStamp 42. All
            // three are set before the thread starts.
            final String[] split = s.split(",");
            payActivity.prepayId = split[0];
            payActivity.nonceStr = split[1];
            payActivity.timeStamp = Long.valueOf(split[2]);
            new Thread(payActivity.payRunnable).start();
        }

    }
}
