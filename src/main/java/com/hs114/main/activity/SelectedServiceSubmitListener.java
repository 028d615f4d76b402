/*
 * Turns every selected item in owner.selectedItems into its own OrderModel and submits them
 * together as one JSON array. Each order starts from owner.buildOrderModel, takes its service type
 * from the item's type code and its description from the item's content. The list goes out under
 * "JsonString" through an OrderSubmitCallback task.
 */
package com.hs114.main.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.DialogItemModel;
import com.lannevio.hs114_p.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

class SelectedServiceSubmitListener implements
		View.OnClickListener {

	final FamilyChiefOrderActivity owner;

	SelectedServiceSubmitListener(FamilyChiefOrderActivity inOwner) {
		owner = inOwner;
	}

	@Override
	public void onClick(View v) {
		List<DialogItemModel> seletedItem = owner.selectedItems;
		List<OrderModel> list = new ArrayList<OrderModel>();
		for (int i = 0; i < seletedItem.size(); i++) {
			DialogItemModel item = seletedItem.get(i);
			if (item.isSelect()) {

				OrderModel order = owner.buildOrderModel();
				// Integer.valueOf throws NumberFormatException if a type code is not a plain
				// integer, ending the click before any task runs.
				order.setServicetypeid(Integer.valueOf(item.getTypeCode()));
				order.setOrderdec(com.lannevio.hs114_p.util.StringUtils.concatNonNull("清洁内容：", item.getsContent()));
				list.add(order);

				Log.i("shaoxin", order.getServicetypeid()+"");
			}
		}
		
		
		if (!list.isEmpty()) {
			Log.i("shaoxin", list.get(0).getServicetypeid()+"");
		}
		

		// With nothing selected the list is empty, Gson yields "[]", and the task still runs.
		Gson gson = new Gson();
		Bundle params = new Bundle();
		params.putCharSequence("FunctionID", "60014");
		params.putCharSequence("JsonString", gson.toJson(list));
		owner.executeTask(new OrderSubmitCallback(owner, params, true, "http://203.0.113.10:8099/ServerOrder.aspx"));
	}

}
