/*
 * Submits a single cleaning order on click. It takes the owner's base OrderModel, sets service
 * type 1070 and builds a description from the cleaning-content label and selectedName. It then
 * wraps the order in a one-item list, serializes that list with Gson, and runs an
 * OrderSubmitCallback task with the JSON under "JsonString".
 */
package com.hs114.main.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

class CleaningSubmitListener implements
		View.OnClickListener {

	final FamilyChiefOrderActivity owner;

	CleaningSubmitListener(FamilyChiefOrderActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public void onClick(View v) {
		List<OrderModel> list = new ArrayList<OrderModel>();
		OrderModel order = owner.buildOrderModel();
		order.setServicetypeid(1070);
		order.setOrderdec(com.lannevio.hs114_p.util.StringUtils.concatNonNull("清洁内容：", owner.selectedName));
		list.add(order);
		Gson gson = new Gson();
		Bundle params = new Bundle();
		params.putCharSequence("FunctionID", "60014");
		params.putCharSequence("JsonString", gson.toJson(list));
		owner.executeTask(new OrderSubmitCallback(owner, params, true, "http://203.0.113.10:8099/ServerOrder.aspx"));
	}

}
