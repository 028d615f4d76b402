/*
 * Back control handler for the service person's info screen; a click just finishes
 * ServicePeopleInfoActivity and does nothing else.
 */
package com.hs114.order.activity;

import android.view.View;

class ServicePeopleInfoBackListener implements View.OnClickListener {

	final ServicePeopleInfoActivity servicePeopleInfoActivity;
	
	ServicePeopleInfoBackListener(ServicePeopleInfoActivity servicePeopleInfoActivity) {
		this.servicePeopleInfoActivity = servicePeopleInfoActivity;
	}

	@Override
	public void onClick(View v) {
		servicePeopleInfoActivity.finish();
	}
}
