/*
 * Click handler on the info screen that opens the call-service dialog from AuthHelper. It passes
 * ServicePeopleInfoActivity's context and fragmentManager, the same call ServicePeopleCallListener
 * makes from the list screen.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ServicePeopleInfoCallListener implements View.OnClickListener {

	final ServicePeopleInfoActivity servicePeopleInfoActivity;
	
	ServicePeopleInfoCallListener(ServicePeopleInfoActivity servicePeopleInfoActivity) {
		this.servicePeopleInfoActivity = servicePeopleInfoActivity;
	}

	@Override
	public void onClick(View view) {
		AuthHelper.showCallServiceDialog(servicePeopleInfoActivity.getContext(), 
				servicePeopleInfoActivity.fragmentManager);
	}
}
