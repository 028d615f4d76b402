/*
 * Per-row button handler that asks the list activity to grab the row's service person. It passes
 * that person's id as text and the activity's current orderId.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.model.ServiceModel;

class ServiceButtonClickListener implements View.OnClickListener {
	
	final ServicePeopleAdapter adapter;
	private final ServiceModel serviceModel;

	ServiceButtonClickListener(ServicePeopleAdapter adapter, ServiceModel serviceModel) {
		this.adapter = adapter;
		this.serviceModel = serviceModel;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.grabService(String.valueOf(serviceModel.getId()), adapter.activity.orderId);
	}
}
