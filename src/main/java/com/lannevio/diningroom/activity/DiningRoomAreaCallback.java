/*
 * Request callback that parses the area list into DiningRoomMainActivity.areas and, when it is
 * non-empty, builds an AreaListAdapter for shopListView and loads details for the first area.
 */
package com.lannevio.diningroom.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.diningroom.adapter.AreaListAdapter;
import com.lannevio.hs114_p.common.RequestTask;

public class DiningRoomAreaCallback extends RequestTask {
	
	final DiningRoomMainActivity activity;

	protected DiningRoomAreaCallback(final DiningRoomMainActivity activity, Bundle params, boolean isEncrypt, final String method) {
		super(params, isEncrypt, method);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		activity.areas = gson.fromJson(result, new AreaListTypeToken(this).getType());

		if (activity.areas != null && activity.areas.size() > 0) {   
        	
            // Each non-empty response builds a new adapter, which replaces the earlier one.
            activity.shopAdapter = new AreaListAdapter(activity, activity.areas);
    		activity.shopListView.setAdapter(activity.shopAdapter);
    		activity.shopAdapter.notifyDataSetChanged();
    		// Index 0 exists here because the list was just checked to be non-empty.
    		activity.loadDetail(0);
        }
	}

}
