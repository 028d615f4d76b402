/*
 * Item click listener that stores the tapped row in the static openFlag, redraws the list so it
 * reflects that row, then loads that row's details.
 */
package com.lannevio.diningroom.activity;

import android.view.View;
import android.widget.AdapterView;

class DiningRoomItemClickListener implements AdapterView.OnItemClickListener {
	
	final DiningRoomMainActivity activity;
	
	DiningRoomItemClickListener(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DiningRoomMainActivity.openFlag = position;
		activity.shopAdapter.notifyDataSetChanged();           

		activity.loadDetail(position);
	}

}
