/*
 * Turns a company search reply into a typed list with Gson and opens DiningSearchActivity with it
 * as the cms extra, using request code 1 so the main activity gets a result back.
 */
package com.lannevio.diningroom.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.common.RequestTask;

import java.io.Serializable;
import java.util.List;

public class SearchCallback extends RequestTask {
	final DiningRoomMainActivity activity;

	protected SearchCallback(DiningRoomMainActivity activity, Bundle bundle, boolean isShowDialog, String msg) {
		super(bundle, isShowDialog, msg);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		// The list may be null for an empty reply and is passed on as is; for a List target Gson
		// builds an ArrayList, which is Serializable, so the cast holds.
		List<ComplanyModel> cms = gson.fromJson(result, new CompanyListTypeToken(this).getType());
		Intent intent = new Intent(activity, DiningSearchActivity.class);
		intent.putExtra("cms", (Serializable) cms);
		activity.startActivityForResult(intent, 1);
	}
}
