/*
 * Handles the reply to an order submitted from CookOrderEnterActivity. On result "000" it saves
 * the contact phone and default password, sets a success result and closes the activity. Closing
 * it lets DishRecommendActivity pass the success on, while other codes only show a toast.
 */
package com.hs114.cookie.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;

public class OrderSubmitCallback extends RequestTask {

	final CookOrderEnterActivity activity;

	protected OrderSubmitCallback(CookOrderEnterActivity activity,Bundle params,
			boolean showProgress, String url) {
		super(params, showProgress, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		// Any exception, such as a null reply model or a null expansion1, is only logged, so the
		// entry screen stays open with no message.
		try {
			Gson g = new Gson();
			MessageModel m = g.fromJson(result, MessageModel.class);
			if(m.getResultCode().equals("000")) {
				//订单提交成功后缓存联系电话
				PreferencesHelper.saveCurrentUserTel(activity.order.getExpansion1().trim(), activity);
				activity.storeDefaultPassword();
				LogUtil.logError(activity.order.getExpansion1().trim());
				Intent i = new Intent();
				i.putExtra("success", "y");
				// The result is set before finish so that the caller receives the success flag.
				activity.setResult(Activity.RESULT_OK, i);
				DisplayUtils.showToast("订单提交成功");
				PreferencesHelper.getVarsPrefs().edit().putBoolean("isNotifyExpired", true).commit();
				activity.finish();
			} else if(m.getResultCode().equals("002")) {
				DisplayUtils.showToast("抱歉,您已被禁止下单!");
			} else {
				DisplayUtils.showToast("服务器忙，请稍后再试！");
			}
		} catch(Exception e) {
			LogUtil.logException(e);
		}
	}

}
