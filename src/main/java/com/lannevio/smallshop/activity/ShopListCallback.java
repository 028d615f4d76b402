/*
 * Request callback for the nearby company list: it parses the JSON response into the activity's
 * companies list. If the list is not empty, it starts locating when no latitude is stored yet, or
 * otherwise posts message 0 to pageHandler. If the list is empty, it shows a toast and puts a
 * ShopListFragment with no shops into the search container.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.google.gson.Gson;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.smallshop.fragment.ShopListFragment;

/**
 * 获取附近公司列表回调
 * 
 */
public class ShopListCallback extends RequestTask {

	final SShopActivity activity;

	protected ShopListCallback(SShopActivity ctx, Bundle args,
			boolean updateData, String tip) {
		super(args, updateData, tip);
		activity = ctx;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();

		activity.companies = gson.fromJson(result,
				new ComplanyArrayListTypeToken().getType());
		if (activity.companies != null && activity.companies.size() > 0) {
			// A latitude of exactly 0 counts as no fix; ShopLocationListener posts the same
			// message once a location arrives.
			if (HS114_PApplication.latitude == 0) {
				activity.startLocating(activity);
			} else {
				activity.pageHandler.sendEmptyMessage(0);
			}
		} else {
			DisplayUtils.showToast("很抱歉，该区域暂无服务店铺！");
			activity.dataHelper = new ShopListFragment();
			FragmentTransaction ft = activity.getSupportFragmentManager()
					.beginTransaction();
			ft.replace(R.id.small_shop_search, activity.dataHelper);
			Bundle b = new Bundle();
			// ShopListFragment reads this key in onCreate as its shop list, which here is null.
			b.putSerializable("SShopFragment", null);
			activity.dataHelper.setArguments(b);
			ft.commit();
		}
	}
}
