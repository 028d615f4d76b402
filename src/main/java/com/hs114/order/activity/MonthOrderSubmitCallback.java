/*
 * Passes a non-blank server reply, with surrounding whitespace trimmed, to the pay activity's
 * startUnionPay; blank replies do nothing.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

public class MonthOrderSubmitCallback extends RequestTask {
    final MonthOrderPayActivity payActivity;

    protected MonthOrderSubmitCallback(final MonthOrderPayActivity activity, final Bundle parameters, final boolean showDialog, final String url) {
        super(parameters, showDialog, url);
        payActivity = activity;
    }

    @Override
    protected void onResult(final String s) {
        if (!StringUtils.isBlank(s)) {
            final String trim = s.trim();
            // The first argument is the activity field inherited from RequestTask.
            payActivity.startUnionPay(activity, trim, "");
        }
    }
}
