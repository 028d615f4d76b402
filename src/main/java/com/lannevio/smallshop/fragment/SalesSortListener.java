/*
 * Sorts the fragment's goods by descending sales when the sales button is clicked, then installs a
 * new adapter over the sorted list.
 */
package com.lannevio.smallshop.fragment;

import android.view.View;

import com.lannevio.smallshop.adapter.ShopGoodsAdapter;

import java.util.Collections;

/**
 * 按钮监听器，将搜索到的商品排序（按销量降序）
 *
 */
class SalesSortListener implements View.OnClickListener {

	final PriceListFragment fragment;

	SalesSortListener(PriceListFragment ctx) {
		fragment = ctx;
	}

	@Override
	public void onClick(View v) {
		
		fragment.priceButton.setEnabled(true);
		fragment.salesButton.setEnabled(false);
		// Lists of zero or one item are not sorted, but the button states above have already
		// switched.
		if (fragment.models == null || fragment.models.size() <= 1) {
			return;
		}
		Collections.sort(fragment.models, new SalesComparator(this));
		fragment.adapter = new ShopGoodsAdapter(fragment.getActivity(), fragment.models,
				fragment.decreaseListener, fragment.increaseListener, 1, fragment.categoryId, fragment.company);
		fragment.listView.setAdapter(fragment.adapter);
		fragment.adapter.notifyDataSetChanged();
	}

}
