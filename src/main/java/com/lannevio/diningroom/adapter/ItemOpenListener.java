/*
 * Opens DiningShopIntroduceActivity for one item when its row is clicked, passing the adapter's
 * company, shop id and the item, with request code 1. The adapter's context must be an Activity,
 * because it is cast to one to start the screen for a result.
 */
package com.lannevio.diningroom.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannevio.diningroom.activity.DiningShopIntroduceActivity;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

class ItemOpenListener implements View.OnClickListener {

	private final SmallSSFragmentPriceModel price;

	final PriceListAdapter adapter;

	ItemOpenListener(PriceListAdapter adapter, SmallSSFragmentPriceModel price) {
		this.adapter = adapter;
		this.price = price;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				DiningShopIntroduceActivity.class);
		intent.putExtra("cm", adapter.company);
		intent.putExtra("cid", adapter.shopId);
		intent.putExtra("good", price);
		((Activity) adapter.context).startActivityForResult(intent, 1);
	}

}
