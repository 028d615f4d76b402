/*
 * Splits a non-blank comma-separated reply into prepayId, nonceStr and timeStamp on TopActivity,
 * and then starts the activity's pollRunnable on a new thread.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

/**
 * 拆分返回结果并启动刷新任务的回调
 */
public class TopSplitCallback extends RequestTask
{
    public TopSplitCallback(TopActivity activity, Bundle requestData, String loadingMessage)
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
            // For a reply of a,b,123, prepayId becomes a, nonceStr becomes b and timeStamp becomes
            // 123. All three are stored before the thread starts.
            String[] splits = jsonResult.split(",");

            this.activity.prepayId = splits[0];
            this.activity.nonceStr = splits[1];
            this.activity.timeStamp = Long.valueOf(splits[2]);

            Thread thread = new Thread(this.activity.pollRunnable);
            thread.start();
        }
    }
}
