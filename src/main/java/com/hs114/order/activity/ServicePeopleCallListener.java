/*
 * Click handler on the service-people list that opens the call-service dialog from AuthHelper. It
 * passes the activity's context and its fragmentManager.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ServicePeopleCallListener implements View.OnClickListener {

	final ServicePeopleActivity servicePeopleActivity;
	
	ServicePeopleCallListener(ServicePeopleActivity servicePeopleActivity) {
		this.servicePeopleActivity = servicePeopleActivity;
	}

	@Override
	public void onClick(View v) {
		AuthHelper.showCallServiceDialog(servicePeopleActivity.getContext(), 
				servicePeopleActivity.fragmentManager);
	}
}
