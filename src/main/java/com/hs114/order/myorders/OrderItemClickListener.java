/*
 * Handles a tap on a whole order row. It asks the adapter to open the order's detail screen with
 * no layout and from=2, which selects handleServiceClick's navigation branch.
 */
package com.hs114.order.myorders;

import android.view.View;
import android.view.View.OnClickListener;

import com.lannevio.hs114_p.model.OrderModel;

class OrderItemClickListener implements OnClickListener{
	
	final OrderListAdapter adapter;
	private final OrderModel model;
	
	OrderItemClickListener(OrderListAdapter adapter,OrderModel model) {
		this.adapter=adapter;
		this.model=model;
	}

	@Override
	public void onClick(View v) {
		adapter.handleServiceClick(null, model, model.getServicetypeid(), 2);
	}

}
