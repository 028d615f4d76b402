/*
 * Records the tapped category in the static selectedIndex before calling onCategorySelected, so a
 * later goods result is stored under that category.
 */
package com.lannevio.smallshop.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SmallShopSearchActivity activity;
	
	SearchItemClickListener(SmallShopSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SmallShopSearchActivity.selectedIndex = position;
		activity.onCategorySelected();
	}

}
