/*
 * Callback for an order option button click, passing the clicked view, the order, the notification
 * id and the dot state.
 */
package com.hs114.order.widget;

import android.view.View;

import com.lannevio.hs114_p.model.OrderModel;

public interface OnOptionSelectedListener {

	public abstract void onOptionSelected(View view, OrderModel orderModel,
			int notifyId, boolean showDot);
}
