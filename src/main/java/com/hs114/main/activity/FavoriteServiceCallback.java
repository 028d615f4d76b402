/*
 * Handles the reply to a favorite-services request. It parses the JSON array into ServiceModel
 * objects, stores them on the quick-order activity and refreshes its list adapter. If nothing is
 * saved, it shows a toast instead.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.List;

public class FavoriteServiceCallback extends RequestTask {

	final QuickOrderActivity activity;

	protected FavoriteServiceCallback(final QuickOrderActivity activity,
									  final Bundle extras, final boolean showDialog,
									  final String serviceUrl) {
		super(extras, showDialog, serviceUrl);
		this.activity = activity;
	}

	@Override
	protected void onResult(final String result) {
		try {
			final Gson gson = new Gson();
			// The ServiceListTypeToken subclass keeps the generic element type, so Gson builds
			// ServiceModel objects rather than generic maps.
			final List<ServiceModel> rs = gson.fromJson(result, new ServiceListTypeToken(this).getType());
			activity.services = rs;
			// A null or empty result still replaces the activity's list, but the adapter is not
			// notified.
			if (activity.services == null || activity.services.size() == 0) {
				DisplayUtils.showToast("您还没有收藏");
			} else {
				activity.adapter.notifyDataSetChanged();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

}
