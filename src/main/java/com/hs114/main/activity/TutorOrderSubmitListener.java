/*
 * Submits the tutor order. One OrderModel is built for each selected dialog item, carrying that
 * item's content and the special-request text, and the list is sent as JSON under FunctionID
 * 60014. OrderSubmitCallback handles the reply.
 */
package com.hs114.main.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.DialogItemModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class TutorOrderSubmitListener implements View.OnClickListener {
	final TutorOrderActivity activity;

	TutorOrderSubmitListener(final TutorOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		String specialString = activity.specialEdit.getText().toString();
		if (specialString == null) {
			specialString = "";
		}
		// dialogItems is refreshed from dialogModel at submit time, so the selection flags are
		// read as they stand when the button is pressed.
		activity.dialogItems = activity.dialogModel.getDataArrayList();

		final List<OrderModel> orderModels = new ArrayList<OrderModel>();
		// Selecting three items produces three orders that differ only in description. Selecting
		// none sends the empty JSON array [].
		for (int i = 0; i < activity.dialogItems.size(); i++) {
			if (((DialogItemModel) activity.dialogItems.get(i)).isSelect()) {
				final OrderModel orderModel = activity.buildOrderModel();
				orderModel.setOrderdec(StringUtils.concatNonNull("",
						((DialogItemModel) activity.dialogItems.get(i)).getsContent()));
				orderModel.setSpecial(specialString);

				orderModels.add(orderModel);
			}
		}

		final Gson   gson   = new Gson();
		final Bundle extras = new Bundle();
		// The server picks the operation from FunctionID and reads the order list from JsonString.
		extras.putCharSequence("FunctionID", "60014");
		extras.putCharSequence("JsonString", gson.toJson(orderModels));

		activity.executeTask(new OrderSubmitCallback(activity, extras, true,
													 "http://203.0.113.10:8099/ServerOrder.aspx"));
	}
}
