/*
 * Pull-to-refresh handler for the scroll view on the service person's info screen. Each pull asks
 * ServicePeopleInfoActivity to load its comments again.
 */
package com.hs114.order.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ServicePeopleRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	final ServicePeopleInfoActivity servicePeopleInfoActivity;
	
	ServicePeopleRefreshListener(ServicePeopleInfoActivity servicePeopleInfoActivity) {
		this.servicePeopleInfoActivity = servicePeopleInfoActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		servicePeopleInfoActivity.loadComments();
	}
}
