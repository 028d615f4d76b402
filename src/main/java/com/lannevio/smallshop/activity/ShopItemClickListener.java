/*
 * Stores the tapped row in the static selectedPosition, redraws the shop list adapter so the new
 * selection shows, then calls onAreaSelected with the same position.
 */
package com.lannevio.smallshop.activity;

import android.view.View;
import android.widget.AdapterView;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

	final SShopActivity activity;
	
	ShopItemClickListener(SShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SShopActivity.selectedPosition = position;
        activity.shopListClickHandler.notifyDataSetChanged();
        activity.onAreaSelected(position);
	}

}
