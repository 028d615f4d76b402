/*
 * Click listener that runs activity.search with the search box text, or shows a toast asking for a
 * shop name when the box is empty.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

import com.lannevio.hs114_p.util.DisplayUtils;

class DiningRoomSearchClickListener implements View.OnClickListener {
	
	final DiningRoomMainActivity activity;
	
	DiningRoomSearchClickListener(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		String keyword = activity.searchInput.getText().toString();
		if (keyword != null && !keyword.equals("")) {
			activity.search(keyword);
		} else {
			DisplayUtils.showToast("请输入要搜索的店铺名");
		}
	}

}
