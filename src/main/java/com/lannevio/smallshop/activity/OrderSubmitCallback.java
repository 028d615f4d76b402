/*
 * Handles the order-submission reply code. On "1" it saves the phone number and password, clears
 * the shared cart, sets the isNotifyExpired preference, and finishes with a result carrying
 * success "y". Codes "3" and "2", and any other reply, each show a different failure toast.
 */
package com.lannevio.smallshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;

public class OrderSubmitCallback extends RequestTask {
	final SmallShopOrderActivity activity;

	protected OrderSubmitCallback(SmallShopOrderActivity activity,
			Bundle param, boolean showPromp, String key) {
		super(param, showPromp, key);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {

		// Any exception raised here is logged instead of passed on, including one from a null
		// reply reaching equals.
		try {
			if (result.equals("1")) {
				activity.saveOrSwitchTel(activity.telEdit.getText()
						.toString().trim());
				activity.saveDefaultPassword();
				LogUtil.logError(activity.telEdit.getText().toString().trim());
				activity.setResult(Activity.RESULT_OK);
				DisplayUtils.showToast("订单提交成功");
				HS114_PApplication.shopCarList.clear();
				PreferencesHelper.getVarsPrefs().edit()
						.putBoolean("isNotifyExpired", true).commit();
				// This later setResult replaces the earlier plain RESULT_OK, so the caller gets
				// the intent with success "y".
				Intent data = new Intent();
				data.putExtra("success", "y");
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			} else if (result.equals("3")) {
				DisplayUtils.showToast("下单失败！请检查是否有未完成订单？");
			} else if (result.equals("2")) {
				DisplayUtils.showToast("下单失败!您已被禁用此功能！");
			} else {
				DisplayUtils.showToast("下单失败，请核对信息是否录入正确！");
			}
		} catch (Exception e) {
			LogUtil.logException(e);
		}
	}

}
