/*
 * Handles the reply to a monthly order cancel request, where a body of exactly "1" means success.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 取消订单
 */
public class MonthOrderCancelCallback extends RequestTask {
    final MonthOrderPayActivity payActivity;

    protected MonthOrderCancelCallback(final MonthOrderPayActivity activity, final Bundle parameters, final boolean showDialog, final String url) {
        super(parameters, showDialog, url);
        payActivity = activity;
    }

    @Override
    protected void onResult(final String s) {
        // Success shows a toast and closes the pay activity; any other reply, including null,
        // leaves the screen open with no message.
        if ("1".equals(s)) {
            DisplayUtils.showToast("");
            payActivity.finish();
        }
    }
}
