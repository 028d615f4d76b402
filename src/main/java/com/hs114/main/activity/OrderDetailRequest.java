/*
 * Handles the reply giving the service staff for an order. It parses the reply into the activity's
 * staff field, then sends empty message 0 to uiHandler so the screen is refreshed on the UI
 * thread.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.common.RequestTask;

/**
 * 获取订单id对应的小哥信息
 */
public class OrderDetailRequest extends RequestTask {
    final LaundryOrderInfoActivity activity;

    protected OrderDetailRequest(LaundryOrderInfoActivity orderInfoActivity, Bundle bundle, boolean flag, String s) {
	super(bundle, flag, s);
	activity = orderInfoActivity;
    }

    @Override
    protected void onResult(String result) {

	Gson gson = new Gson();
	try {
	    activity.staff = gson.fromJson(result, ServiceModel.class);
	    activity.uiHandler.sendEmptyMessage(0);

	} catch (Exception e) {
	    // A parse failure is only logged. No message is sent, so the views are not refreshed.
	    e.printStackTrace();
	} finally {
	    if (activity.staff == null) {
		return;
	    }
	}

    }
}
