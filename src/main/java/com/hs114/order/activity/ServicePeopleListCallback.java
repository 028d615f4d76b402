/*
 * Parses the server's JSON list of service people into ServicePeopleActivity.allServices, typed
 * through ServicePeopleListTypeToken. A non-empty result makes the activity filter it by type 2;
 * an empty one shows a toast.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.LinkedList;

public class ServicePeopleListCallback extends RequestTask {

	final ServicePeopleActivity servicePeopleActivity;
	
	protected ServicePeopleListCallback(ServicePeopleActivity servicePeopleActivity, 
			Bundle params, boolean showLoader, String address) {
		super(params, showLoader, address);
		this.servicePeopleActivity = servicePeopleActivity;
	}

	@Override
	protected void onResult(String response) {
		Gson gson = new Gson();
		// Failures are caught and printed. If parsing throws, allServices keeps its earlier value;
		// if filtering throws, the new list is already stored.
		try {
			servicePeopleActivity.allServices = (LinkedList<ServiceModel>) gson.fromJson(response, 
					new ServicePeopleListTypeToken(this).getType());
			if (servicePeopleActivity.allServices != null && servicePeopleActivity.allServices.size() != 0) {
				// The filter runs right after loading, so the list first shows type 2 entries.
				servicePeopleActivity.filterByType(2);
			} else {
				DisplayUtils.showToast("");
			}
		} catch (Exception e) { 
			e.printStackTrace();
		}
	}
}
