/*
 * Returns the chosen service to whoever started the quick-order screen. It sets RESULT_OK with the
 * service id in a "serviceId" extra and then finishes. Each row's button gets its own instance
 * bound to that row's model.
 */
package com.hs114.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.model.ServiceModel;

class ServiceItemSelectListener implements View.OnClickListener {

	private final ServiceModel service;
	final ServiceListAdapter adapter;

	ServiceItemSelectListener(final ServiceListAdapter adapter,
							  final ServiceModel service) {
		this.adapter = adapter;
		this.service = service;
	}

	@Override
	public void onClick(final View view) {
		final Intent intent = new Intent();
		// Concatenation turns the id into text, so the receiving activity must read it with
		// getStringExtra.
		intent.putExtra("serviceId", "" + service.getId());
        System.out.println(service.getId()+"");
		adapter.activity.setResult(Activity.RESULT_OK, intent);
		adapter.activity.finish();
	}
}
