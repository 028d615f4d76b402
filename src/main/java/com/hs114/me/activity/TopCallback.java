/*
 * Passes any non-blank reply text to TopActivity.startAlipayPay. A blank reply is dropped without
 * any feedback to the user.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

/**
 * 请求结果不为空时交由页面处理
 */
public class TopCallback extends RequestTask
{
    public TopCallback(TopActivity activity, Bundle requestData, String loadingMessage)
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
            this.activity.startAlipayPay(jsonResult);
        }
    }
}
