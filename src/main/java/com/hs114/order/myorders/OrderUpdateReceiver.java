/*
 * Receives order update broadcasts. The matching action reloads orders from the database, and any
 * broadcast with an ordernum extra raises the rebook dialog while the fragment is visible.
 */
package com.hs114.order.myorders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannevio.hs114_p.util.LogUtil;

public class OrderUpdateReceiver extends BroadcastReceiver{
	
	final OrderListFragment fragment;
	
	public OrderUpdateReceiver(OrderListFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction()!=null){
			if(intent.getAction().equals("com.hs114.order.fragment.OrderFragment.UpdateOrderReceiver")){
				fragment.loadOrders();
				LogUtil.logError("---->>执行订单更新");
			}
			// This check runs even when the action differs, and it needs a non-null ordernum. If
			// ordernumid is absent, it is passed on as null.
			String ordernum=intent.getStringExtra("ordernum");
			if(ordernum!=null&&fragment.visible){
				fragment.showRebookDialog(intent.getStringExtra("ordernumid"), ordernum);
			}
		}
	}

}
