/*
 * Handles the reply to an order submission. On result code 000 it saves the entered phone and a
 * default password, sets a flag in shared preferences, and finishes with result code 2 plus a res
 * extra of 2. Any other code changes nothing.
 */
package com.hs114.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;

/**
 * 提交订单
 */
public class SubmitOrderRequest extends RequestTask {

    final LaundryOrderActivity activity;

    protected SubmitOrderRequest(LaundryOrderActivity laundryOrderActivity, Bundle bundle, boolean b, String s) {
	super(bundle, b, s);
	activity = laundryOrderActivity;
    }

    @Override
    protected void onResult(String result) {
	try {
	    Gson gson = new Gson();
	    MessageModel messageModel = gson.fromJson(result, MessageModel.class);
	    if (messageModel.getResultCode().equals("000")) {
		activity.saveCurrentTel(activity.phoneField.getText().toString().trim());
		activity.saveDefaultPassword();

		LogUtil.logError(activity.phoneField.getText().toString().trim());
		// The later setResult(2, intent) replaces this RESULT_OK, so the caller receives code 2.
		activity.setResult(Activity.RESULT_OK);
		DisplayUtils.showToast("订单提交成功");

		PreferencesHelper.getVarsPrefs().edit().putBoolean("isNotifyExpired", true).commit();

		Intent intent = new Intent();
		intent.putExtra("res", 2);

		activity.setResult(2, intent);
		activity.finish();
	    }
	} catch (Exception e) {
	    // A parse error or a null reply is logged and leaves the screen open.
	    LogUtil.logException(e);
	}

    }
}
