/*
 * Handles the reply to an order request sent through RequestTask: the JSON reply is read into a
 * MessageModel, and its result code picks which toast to show.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class DisableServiceCallback extends RequestTask {

	final BaseOrderActivity2 owner;
	
	public DisableServiceCallback(BaseOrderActivity2 owner, Bundle requestParams, String service) {
		super(requestParams, service);
		this.owner = owner;
	}

	@Override
	protected void onResult(String result) {
		MessageModel message=new Gson().fromJson(result, MessageModel.class);
		// "000" reports success, "002" tells the user this function is disabled for them, and any
		// other code shows a server-busy message; the activity stays open in every case.
		if(message.getResultCode().equals("000")){
            DisplayUtils.showToast("订单提交成功");
		}else if(message.getResultCode().equals("002")){
			DisplayUtils.showToast("抱歉,您已被禁用此功能!");
		} else{
			DisplayUtils.showToast("服务器忙，请稍后再试！");
		}
	}

}
