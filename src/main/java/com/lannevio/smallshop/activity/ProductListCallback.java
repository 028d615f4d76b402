/*
 * Parses the product-list reply into goodsList. When the list has items, it binds them to the list
 * view through a GoodsAdapter2 wired to the item minus and plus click listeners; a null or empty
 * list shows a no-results toast instead.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.smallshop.adapter.GoodsAdapter2;

public class ProductListCallback extends RequestTask {
	final SmallShopOrderDisplayActivity activity;

	protected ProductListCallback(SmallShopOrderDisplayActivity activity,
			Bundle param, boolean showPromp, String key) {
		super(param, showPromp, key);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		activity.goodsList = gson.fromJson(result,
				new ProductListTypeToken(this).getType());
		if (activity.goodsList != null && activity.goodsList.size() > 0) {
			// Only the first item's quantity is reset to 0; the other items keep the num they were
			// parsed with.
			activity.goodsList.get(0).setNum(0);
			activity.goodsAdapter = new GoodsAdapter2(activity.goodsList,
					activity, activity.itemMinusListener,
					activity.itemPlusListener, 1, activity.companyId,
					activity.company);
			activity.goodsListView.setAdapter(activity.goodsAdapter);
		} else {
			DisplayUtils.showToast("抱歉，没有您要查询的商品");
		}

	}
}
