/*
 * Loads the shop's details into the search activity; on success it starts the logo download, which
 * also fills the header labels, and rebuilds the category view if categories are already loaded.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.ComplanyModel;

public class CompanyDetailRequestTask extends RequestTask {
	
	final SmallShopSearchActivity activity;
	
	protected CompanyDetailRequestTask(SmallShopSearchActivity context, Bundle params, boolean isSync, String url) {
		super(params, isSync, url);
		this.activity = context;
	}

	@Override
	protected void onResult(String resultString) {
		Gson gson = new Gson();
		activity.company = gson.fromJson(resultString, ComplanyModel.class);
		
		if(activity.company != null) {
			// The image task reads company when it finishes, so it is started only once company is
			// non-null.
			new CompanyImageLoadTask(activity).execute("http://203.0.113.10:8099/" + activity.company.getImgurl());
			// 分类先到时商品列表还没有店铺信息（详情、购物车要用），到了后重建一次
			if (activity.categories != null && activity.categories.size() > 0) {
				activity.showCategory();
			}
		}
	}

}
