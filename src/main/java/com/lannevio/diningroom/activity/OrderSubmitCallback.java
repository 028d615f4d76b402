/*
 * Handles the server's reply to an order submission, which is a status code. A reply of "1" saves
 * the phone number and default password, clears the app-wide order list, sets a notify flag and
 * finishes the screen with success. A reply of "3", "2" or anything else shows a failure toast and
 * keeps the screen open.
 */
package com.lannevio.diningroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;

public class OrderSubmitCallback extends RequestTask {
	final DininglShopOrderActivity activity;

	protected OrderSubmitCallback(DininglShopOrderActivity activity, Bundle bundle, boolean isShowDialog, String msg) {
		super(bundle, isShowDialog, msg);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		// A null result makes equals throw, and the catch below only logs it, so no toast appears.
		try {
			if (result.equals("1")) {
				activity.saveTel(activity.telInput.getText().toString().trim());
				activity.saveDefaultPassword();
				LogUtil.logError(activity.telInput.getText().toString()
						.trim());
				// setResult is called twice here; the later call, with -1 (the value of RESULT_OK)
				// and an intent carrying success=y, replaces this one and is what the caller
				// receives.
				activity.setResult(Activity.RESULT_OK);
				DisplayUtils.showToast("订单提交成功");
				HS114_PApplication.orderList.clear();
				// commit writes the flag synchronously, before the screen finishes.
				PreferencesHelper.getVarsPrefs().edit()
						.putBoolean("isNotifyExpired", true).commit();
				Intent intent = new Intent();
				intent.putExtra("success", "y");
				activity.setResult(-1, intent);
				activity.finish();
			} else if (result.equals("3")) {
				DisplayUtils.showToast("下单失败！请检查是否有未完成订单？");
			} else if (result.equals("2")) {
				DisplayUtils.showToast("下单失败!您已被禁用此功能！");
			} else {
				DisplayUtils.showToast("下单失败!请检查填写的信息是否正确");
			}
		} catch (Exception e) {
			LogUtil.logException(e);
		}
	}
}
