/*
 * On a list row tap, stores the tapped position in the static DiningHallActivity.selectedIndex and
 * asks the hall activity to reload its shop items.
 */
package com.lannevio.diningroom.activity;

import android.view.View;
import android.widget.AdapterView;

/** 点击listView中每一项的监听器 */
class HallItemClickListener implements AdapterView.OnItemClickListener 
{
	final DiningHallActivity hall;
	HallItemClickListener(DiningHallActivity activity) 
	{
		hall = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DiningHallActivity.selectedIndex = position;
		hall.loadShopItems();
	}
}
