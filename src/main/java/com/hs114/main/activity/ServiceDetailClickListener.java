/*
 * Opens the service-person detail screen for one row and passes that row's ServiceModel as the
 * "serviceModel" extra. ServiceListAdapter creates one instance per row. Putting the model in an
 * Intent requires ServiceModel to be Serializable or Parcelable.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.view.View;

import com.hs114.order.activity.ServicePeopleInfoActivity;
import com.lannevio.hs114_p.model.ServiceModel;

class ServiceDetailClickListener implements View.OnClickListener {
	private final ServiceModel       service;
	final ServiceListAdapter adapter;

	ServiceDetailClickListener(final ServiceListAdapter adapter, final ServiceModel service) {
		this.adapter = adapter;
		this.service = service;
	}

	@Override
	public void onClick(final View view) {
		final Intent intent = new Intent(adapter.activity, ServicePeopleInfoActivity.class);
		intent.putExtra("serviceModel", service);
		adapter.activity.startActivity(intent);
	}
}
