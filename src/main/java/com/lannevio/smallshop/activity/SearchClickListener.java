/*
 * Starts a shop search with the typed text, or shows a toast asking for a shop name when the field
 * is empty.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;

class SearchClickListener implements View.OnClickListener {

	final SShopActivity activity;
	
	SearchClickListener(SShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String input = activity.searchInput.getText().toString();
        if (input != null && !input.equals("")) {
            activity.searchShops(input);
        } else {
            DisplayUtils.showToast("请输入要搜索的店铺名");
        }
	}

}
