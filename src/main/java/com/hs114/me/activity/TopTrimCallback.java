package com.hs114.me.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

/**
 * 支付信息回调
 */
public class TopTrimCallback extends RequestTask
{
    public TopTrimCallback(TopActivity activity, Bundle requestData, String loadingMessage)
    {
        super(requestData, loadingMessage);

        this.activity = activity;
    }

    final TopActivity activity;

    @Override
    protected void onResult(String jsonResult)
    {
        if (StringUtils.isBlank(jsonResult) == false)
        {
            // trim removes leading and trailing whitespace, such as a trailing newline, before the
            // reply reaches startUnionPay.
            jsonResult = jsonResult.trim();
            // The activity is passed both as the target and as its own first argument.
            this.activity.startUnionPay(this.activity, jsonResult, "");
        }
    }
}
