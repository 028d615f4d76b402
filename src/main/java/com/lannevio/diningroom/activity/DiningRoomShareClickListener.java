/*
 * Click listener that opens AuthHelper's call-service dialog, using the activity's context and its
 * fragment manager.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class DiningRoomShareClickListener implements View.OnClickListener {
	
	final DiningRoomMainActivity activity;
	
	DiningRoomShareClickListener(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		AuthHelper.showCallServiceDialog(activity.getContext(),
				activity.fragmentManager);
	}

}
