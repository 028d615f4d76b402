/*
 * Handles the server reply to an order state update. It parses the reply as a MessageModel, picks
 * the toast text by result code, and reloads the order list only for codes "000" and "002".
 */
package com.hs114.order.myorders;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class CancelOrderTask extends RequestTask{
	
	final OrderListFragment fragment;
	
	protected CancelOrderTask(OrderListFragment fragment,Bundle bundle,
			boolean dialogFlag, String url) {
		super(bundle, dialogFlag, url);
		this.fragment=fragment;
	}

	@Override
	protected void onResult(String data) {
		Gson gson=new Gson();
		MessageModel message=gson.fromJson(data, MessageModel.class);
		// The failure text is the default, so any other result code shows it and leaves the list
		// as it is.
		String msg="订单操作失败";
		if(message.getResultCode().equals("000")){
			msg="取消成功";
			fragment.requestOrderList();
		}else if(message.getResultCode().equals("002")){
			msg="重新下单成功";
			fragment.requestOrderList();
		}
		DisplayUtils.showToast(msg);
	}
}
