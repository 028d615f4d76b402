/*
 * Per-row click handler that opens a details screen for the row's service person. The ServiceModel
 * travels as the "serviceModel" extra, which requires it to be Serializable or Parcelable.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.model.ServiceModel;

class ServiceItemClickListener implements View.OnClickListener {
	
	final ServicePeopleAdapter adapter;
	private final ServiceModel serviceModel;

	ServiceItemClickListener(ServicePeopleAdapter adapter, ServiceModel serviceModel) {
		this.adapter = adapter;
		this.serviceModel = serviceModel;
	}

	@Override
	public void onClick(View v) {
		// Service types 1410 and 1420 open ChiefInfoActivity; any other type opens
		// ServicePeopleInfoActivity.
		switch (adapter.activity.servicetypeId) {
		case 1410:
		case 1420:
			Intent chiefIntent = new Intent(adapter.activity, ChiefInfoActivity.class);
			chiefIntent.putExtra("serviceModel", serviceModel);
			adapter.activity.startActivity(chiefIntent);
			break;
		default:
			Intent intent = new Intent(adapter.activity, ServicePeopleInfoActivity.class);
			intent.putExtra("serviceModel", serviceModel);
			adapter.activity.startActivity(intent);
		}
	}
}
