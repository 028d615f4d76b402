/*
 * Handles the negative button of the rebook dialog. It posts state "1" for the order through the
 * fragment's state update request, then closes the dialog.
 */
package com.hs114.order.myorders;

import android.view.View;
import android.view.View.OnClickListener;

import com.lannevio.hs114_p.widget.ConfirmDialog;

class CancelOrderClickListener implements OnClickListener{
	
	final OrderListFragment fragment;
	private final String ordernum;
	private final ConfirmDialog dialog;
	
	CancelOrderClickListener(OrderListFragment fragment,String ordernum,ConfirmDialog dialog) {
		this.fragment=fragment;
		this.ordernum=ordernum;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		fragment.updateOrderState(ordernum, "1");
		dialog.dismiss();
	}

}
