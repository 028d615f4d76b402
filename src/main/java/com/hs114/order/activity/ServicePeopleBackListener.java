/*
 * Back control handler that closes ServicePeopleActivity when clicked and does nothing else.
 */
package com.hs114.order.activity;

import android.view.View;

class ServicePeopleBackListener implements View.OnClickListener {

	final ServicePeopleActivity servicePeopleActivity;
	
	ServicePeopleBackListener(ServicePeopleActivity servicePeopleActivity) {
		this.servicePeopleActivity = servicePeopleActivity;
	}

	@Override
	public void onClick(View v) {
		servicePeopleActivity.finish();
	}
}
