/*
 * Handles pulls on the order list. Both directions fetch the full list again from the server, and
 * only pull-down updates the last-updated label.
 */
package com.hs114.order.myorders;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class OrderRefreshListener implements OnRefreshListener2<ListView>{
	
	final OrderListFragment fragment;
	
	OrderRefreshListener(OrderListFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label is the current date and time in abbreviated form, and it is set before the
		// request starts.
		String label=DateUtils.formatDateTime(fragment.activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		fragment.requestOrderList();
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.requestOrderList();
	}

}
