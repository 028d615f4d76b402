/*
 * Handles the server reply to an OrderActivity2 order. Gson parses the body into a MessageModel,
 * and its result code picks the outcome. On "000" it remembers the phone, stores the default
 * password, sets RESULT_OK and "isNotifyExpired", and finishes the activity. "002" and every other
 * code only show a toast.
 */
package com.hs114.main.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;

/**
 * 包含了订单提交之后的Callback
 */
public class OrderSubmitCallback extends RequestTask {

    final OrderActivity2 owner;

	public OrderSubmitCallback(OrderActivity2 owner, Bundle params, boolean shouldShowDialog, String url) {
		super(params, shouldShowDialog, url);
		this.owner = owner;
	}

	@Override
	public void onResult(String response) {

		// A null model from an empty body, a missing result code or malformed JSON throws inside
		// the try and is only logged, and the activity stays open.
		try {
			Gson gson = new Gson();
			MessageModel message = gson.fromJson(response, MessageModel.class);

			if (message.getResultCode().equals("000")) {

                // 记住当前用户的手机号
                owner.saveCurrentTel(owner.phoneEdit.getText().toString().trim());

                // 保存默认密码
                owner.saveDefaultPassword();
				LogUtil.logError(owner.phoneEdit.getText().toString().trim());

				// 设置返回代码
				owner.setResult(Activity.RESULT_OK);
				DisplayUtils.showToast("订单提交成功");

				PreferencesHelper.getVarsPrefs().edit().putBoolean("isNotifyExpired", true).commit();
				owner.finish();
			} else if (message.getResultCode().equals("002")) {
				DisplayUtils.showToast("抱歉,您已被禁用此功能!请检查是否有未完成订单？");
			} else {
				DisplayUtils.showToast("服务器忙，请稍后再试！");
			}
		} catch (Exception e) {
			LogUtil.logException(e);
		}
	}
}
