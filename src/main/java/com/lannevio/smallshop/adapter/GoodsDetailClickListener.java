/*
 * Opens the goods detail screen for one goods item when its row is tapped, sending the owning
 * adapter's company, type and category id along with the item.
 */
package com.lannevio.smallshop.adapter;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.smallshop.activity.ShopIntroduceActivity;

class GoodsDetailClickListener implements View.OnClickListener{

	private final SmallSSFragmentPriceModel goods;
	final ShopGoodsAdapter owner;
	
	GoodsDetailClickListener(ShopGoodsAdapter shopGoodsAdapter, SmallSSFragmentPriceModel goods) {
		this.owner = shopGoodsAdapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context is cast to Activity below, so it must be one; the result returns
		// to that activity under request code 1.
		Intent intent = new Intent(
				owner.context,
				ShopIntroduceActivity.class);
		intent.putExtra("cm", owner.company);
		intent.putExtra("type", owner.type);
		intent.putExtra("good", goods);
		intent.putExtra("cid", owner.categoryId);
		// 下单成功的结果要一路传回去
		((android.app.Activity) owner.context).startActivityForResult(intent, 1);
		
	}
	
}
