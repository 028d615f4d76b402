/*
 * Request callback for the company list, which parses the JSON reply into the activity's
 * companies. When no companies come back, it shows a no-service toast and places an empty
 * ShopListFragment in the cart container. Otherwise it either starts locating or, if a latitude is
 * already known, signals the data handler to continue.
 */
package com.lannevio.diningroom.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.google.gson.Gson;
import com.lannevio.diningroom.cart.ShopListFragment;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;

public class CompanyListCallback extends RequestTask {
	final DiningRoomMainActivity activity;

	protected CompanyListCallback(DiningRoomMainActivity activity, Bundle bundle, boolean isShowDialog, String msg) {
		super(bundle, isShowDialog, msg);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		// Gson returns null for a null or empty reply, and the next check treats that the same as
		// an empty list.
		activity.companies = gson.fromJson(result, new CompanyArrayListTypeToken(this).getType());
		if (activity.companies == null || activity.companies.size() <= 0) {
			DisplayUtils.showToast("很抱歉，该区域暂无服务店铺！");
			activity.areaAdapter = new ShopListFragment();
			FragmentTransaction sfTransaction = activity.getSupportFragmentManager().beginTransaction();
			sfTransaction.replace(R.id.cartView, activity.areaAdapter);
			Bundle arguments = new Bundle();
			// The fragment receives a null SShopFragment argument instead of a shop list.
			arguments.putSerializable("SShopFragment", null);
			activity.areaAdapter.setArguments(arguments);
			sfTransaction.commit();
			return;
		}
		// A latitude of exactly 0.0 is taken to mean no fix yet, so locating runs first; with a
		// fix, message 0 lets the data handler go on at once.
		if (HS114_PApplication.latitude == 0.0D) {
			activity.startLocating();
		} else {
			activity.dataHandler.sendEmptyMessage(0);
		}
	}
}
