/*
 * Click handler on the service person's info screen. It packs the function id, the stored user
 * phone as Uid and the person's id into a Bundle, then runs a ServicePeopleCollectCallback through
 * the activity against the collection endpoint.
 */
package com.hs114.order.activity;

import android.os.Bundle;
import android.view.View;

import com.lannevio.hs114_p.util.PreferencesHelper;

class ServicePeopleCollectListener implements View.OnClickListener {

	final ServicePeopleInfoActivity servicePeopleInfoActivity;
	
	ServicePeopleCollectListener(ServicePeopleInfoActivity servicePeopleInfoActivity) {
		this.servicePeopleInfoActivity = servicePeopleInfoActivity;
	}

	@Override
	public void onClick(View v) {
		Bundle params = new Bundle();
		// The FunctionID and endpoint are the same ones ChiefCollectClickListener sends for
		// chiefs.
		params.putCharSequence("FunctionID", "60052");
		params.putCharSequence("Uid", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
		params.putCharSequence("", servicePeopleInfoActivity.service.getId() + "");
		ServicePeopleCollectCallback collect = new ServicePeopleCollectCallback(servicePeopleInfoActivity, params, "http://203.0.113.10:8099/Collec.aspx");
		servicePeopleInfoActivity.executeTask(collect);
	}
}
