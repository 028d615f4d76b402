/*
 * List item handler that only shows the clicked row's position as a toast. It neither opens a
 * screen nor changes the activity's state.
 */
package com.hs114.order.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lannevio.hs114_p.util.DisplayUtils;

class ServicePeopleItemClickListener implements AdapterView.OnItemClickListener {

	final ServicePeopleActivity servicePeopleActivity;
	
	ServicePeopleItemClickListener(ServicePeopleActivity servicePeopleActivity) {
		this.servicePeopleActivity = servicePeopleActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DisplayUtils.showToast(position + "");
	}
}
