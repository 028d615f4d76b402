/*
 * Request callback that parses the advert entries into DiningRoomMainActivity.activities and, when
 * there are any, sizes the page-dot array to match, lays out the dots and refreshes the advert
 * adapter.
 */
package com.lannevio.diningroom.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;

public class DiningRoomActiveCallback extends RequestTask {
	
	final DiningRoomMainActivity activity;

	public DiningRoomActiveCallback(final DiningRoomMainActivity activity,
			Bundle params, final String method) {
		super(params, method);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		activity.activities = gson.fromJson(result, new ActiveListTypeToken(this).getType());

		if (activity.activities != null && activity.activities.size() > 0) {              
			// One dot per entry, because DiningRoomPageChangeListener indexes this array by page
			// position.
			activity.pageDots = new ImageView[activity.activities.size()]; 
			
			//layout the little point on the picture 
			activity.addPageDots(null);

			activity.advertAdapter.notifyDataSetChanged();
		}
	}

}
