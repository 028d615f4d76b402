/*
 * Receives input tips from the AMap services API and rebuilds the suggestion data. Each tip
 * becomes a " name,district" entry in poiNames and a district in poiAddresses, and then the list
 * view is rebound and refreshed.
 */
package com.hs114.main.activity;

import android.util.Log;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;

import java.util.List;

class AddressTipsListener implements InputtipsListener {

	final AddressActivity activity;

	AddressTipsListener(final AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetInputtips(final List<Tip> tips, final int rCode) {
		Log.i("", "onGetInputtips");
		// Only result code 0 is handled. With any other code the earlier suggestions stay as they
		// were.
		if (rCode == 0) {
			// poiNames is cleared before it is refilled; poiAddresses is not cleared here.
			activity.poiNames.clear();
			for (int i = 0; i < tips.size(); i++) {
				activity.poiNames.add(" " + tips.get(i).getName() + ","+tips.get(i).getDistrict());  //地址的详细名称
				activity.poiAddresses.add(tips.get(i).getDistrict());          //所属的地区
			}
			activity.poiListView.setAdapter(activity.poiAdapter);
			activity.poiAdapter.notifyDataSetChanged();
		}
	}
}
