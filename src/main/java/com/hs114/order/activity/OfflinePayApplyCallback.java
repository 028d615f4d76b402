/*
 * Completes an offline payment application, where a reply of exactly "1" means success.
 */
package com.hs114.order.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class OfflinePayApplyCallback extends RequestTask {
    final MonthOrderPayActivity payActivity;

    protected OfflinePayApplyCallback(final MonthOrderPayActivity activity, final Bundle parameters, final boolean showDialog, final String url) {
        super(parameters, showDialog, url);
        payActivity = activity;
    }

    @Override
    protected void onResult(final String s) {
        // Success shows a toast, sets RESULT_OK for the caller and finishes the pay activity; any
        // other reply leaves it open silently.
        if ("1".equals(s)) {
            DisplayUtils.showToast("线下支付申请成功");
            payActivity.setResult(Activity.RESULT_OK);
            payActivity.finish();
        }
    }
}
