/*
 * Handles the order list reply. It ends the pull-to-refresh animation, replaces the fragment's
 * orders with the parsed list and saves that list to the database. It then shows or hides the
 * empty view and refreshes the adapter.
 */
package com.hs114.order.myorders;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.database.DbManager;

public class OrderListTask extends RequestTask{
	
	final OrderListFragment fragment;
	
	protected OrderListTask(OrderListFragment fragment,Bundle bundle,
			boolean dialogFlag, String url) {
		super(bundle, dialogFlag, url);
		this.fragment=fragment;
	}

	@Override
	protected void onResult(String data) {
		super.onResult(data);
		fragment.listView.onRefreshComplete();
		Gson gson=new Gson();
		// OrderListTypeToken supplies the LinkedList<OrderModel> type, so Gson builds OrderModel
		// elements rather than generic maps.
		fragment.orders=gson.fromJson(data, new OrderListTypeToken(this).getType());
		DbManager.getInstance().saveOrders(fragment.orders);
		if(fragment.orders.size()<=0){
			fragment.emptyView.setVisibility(View.VISIBLE);
		}else{
			fragment.emptyView.setVisibility(View.INVISIBLE);
		}
		fragment.adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void showToast(String msg) {
		super.showToast(msg);
		// The refresh indicator also stops whenever a message is shown, so it ends on that path as
		// well.
		fragment.listView.onRefreshComplete();
	}

}
