/*
 * Handles the positive button of the rebook dialog. It posts state "2" for the order through the
 * fragment's state update request, then closes the dialog.
 */
package com.hs114.order.myorders;

import android.view.View;
import android.view.View.OnClickListener;

import com.lannevio.hs114_p.widget.ConfirmDialog;

class ConfirmRebookClickListener implements OnClickListener{
	
	final OrderListFragment fragment;
	private final String ordernum;
	private final ConfirmDialog dialog;
	
	ConfirmRebookClickListener(OrderListFragment fragment,String ordernum,ConfirmDialog dialog) {
		this.fragment=fragment;
		this.ordernum=ordernum;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		fragment.updateOrderState(ordernum, "2");
		dialog.dismiss();
	}

}
