/*
 * Removes the container's second child, then either sends a refund request for the current order
 * by its id or shows a toast saying this order cannot be refunded.
 */
package com.lannevio.smallshop.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.DisplayUtils;

class RefundClickListener implements View.OnClickListener {

	final SmallShopOrderInfoActivity activity;
	
	private final RelativeLayout container;
	
	RefundClickListener(SmallShopOrderInfoActivity activity, RelativeLayout container) {
		this.activity = activity;
		this.container = container;
	}
	
	@Override
	public void onClick(View v) {
		container.removeViewAt(1);
		
		// only orders of these types may be refunded
		if(activity.order.getOrdertype() == 1 || activity.order.getOrdertype() == 2 
				|| activity.order.getOrdertype() == 7 || activity.order.getOrdertype() == 8) {
			// The numeric order id is converted to a string before it is passed on.
			activity.requestServerOrder(""+activity.order.getId());
		} else {
			DisplayUtils.showToast("抱歉，当前订单不能退单！" );
		}
	}

}
