/*
 * Handles the reply listing business areas or communities. It parses the reply into the activity's
 * addresses list and, when there is at least one entry, installs a fresh adapter on the list view.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;

/**
 * 获取商圈小区列表
 */
public class LaundryAddressRequest extends RequestTask {
    final LaundryAddressSelActivity activity;

    protected LaundryAddressRequest(LaundryAddressSelActivity laundryAddressSelActivity, Bundle bundle, boolean flag, String s) {
	super(bundle, flag, s);
	activity = laundryAddressSelActivity;
    }

    @Override
    protected void onResult(String result) {
	Gson gson = new Gson();
	activity.addresses = gson.fromJson(result, new AddressListTypeToken(this).getType());
	// On an empty or null result, the old adapter stays on the list view even though addresses now
	// holds the new value.
	if (activity.addresses != null && activity.addresses.size() > 0) {
	    activity.adapter = new LaundryAddressAdapter(activity, activity);
	    activity.listView.setAdapter(activity.adapter);
	    activity.adapter.notifyDataSetChanged();
	}
    }

}
