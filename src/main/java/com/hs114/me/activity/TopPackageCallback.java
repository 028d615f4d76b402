/*
 * Shows the package-price reply text directly in the top-up screen's balanceText, with no parsing
 * or blank check.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;

/**
 * 套餐价格查询回调
 */
public class TopPackageCallback extends RequestTask
{
    protected TopPackageCallback(TopActivity activity, Bundle requestData, String loadingMessage)
    {
        super(requestData, loadingMessage);

        this.activity = activity;

    }

    final TopActivity activity;

    @Override
    protected void onResult(String jsonResult)
    {
    	this.activity.balanceText.setText(jsonResult);
    }
}
