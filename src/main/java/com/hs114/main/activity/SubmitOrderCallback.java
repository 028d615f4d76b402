/*
 * Handles the order-submit reply for BaseOrderActivity by reading the JSON into a MessageModel and
 * switching on its result code.
 */
package com.hs114.main.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;

//提交订单后的回调函数
public class SubmitOrderCallback extends RequestTask {

	final BaseOrderActivity owner;

	protected SubmitOrderCallback(BaseOrderActivity owner, Bundle inRequestParams, boolean ow, String url) {
		super(inRequestParams, ow, url);
		this.owner=owner;
	}

	@Override
	protected void onResult(String result) {
		
		try {
			MessageModel message=new Gson().fromJson(result, MessageModel.class);
			// On "000" the phone number is remembered, and setResult(RESULT_OK) runs before finish
			// so the caller sees success. isNotifyExpired is written with commit, which saves
			// synchronously before the screen closes.
			if(message.getResultCode().equals("000")){
				owner.rememberTel(owner.phoneEditText.getText().toString().trim());
                owner.saveDefaultPassword();
                LogUtil.logError(owner.phoneEditText.getText().toString().trim());
    	        owner.setResult(Activity.RESULT_OK);
	            DisplayUtils.showToast("订单提交成功");
	            PreferencesHelper.getVarsPrefs().edit().putBoolean("isNotifyExpired", true).commit();
	            owner.finish();
			}else if(message.getResultCode().equals("002")){
				DisplayUtils.showToast("抱歉,您已被禁止下单!");
			} else{
				DisplayUtils.showToast("服务器忙，请稍后再试！");
			}
		} catch (Exception e) {
			LogUtil.logException(e);
		}
	}

}
