/*
 * Opens the goods detail screen for one item of a GoodsAdapter2 list, passing along the adapter's
 * type, category id and company.
 */
package com.lannevio.smallshop.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.smallshop.activity.ShopIntroduceActivity;

class GoodsAdapter2ItemClickListener implements OnClickListener {
	final GoodsAdapter2 adapter;
	private final SmallSSFragmentPriceModel item;

	GoodsAdapter2ItemClickListener(GoodsAdapter2 adapter, SmallSSFragmentPriceModel item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// adapter.context must be an Activity for the cast below. The item and company must be
		// Serializable or Parcelable to go into the intent, and the result returns to that
		// activity under request code 1.
		Intent intent = new Intent(adapter.context, ShopIntroduceActivity.class);
		intent.putExtra("type", adapter.type);
		intent.putExtra("good", item);
		intent.putExtra("cid", adapter.categoryId);
		intent.putExtra("cm", adapter.company);
		// 下单成功的结果要一路传回去
		((android.app.Activity) adapter.context).startActivityForResult(intent, 1);
	}
}
