/*
 * Pager listener that keeps the page dots in step with the advert pager. On each page selection
 * every dot is reset to the plain drawable, then the selected dot is marked chosen.
 */
package com.lannevio.diningroom.activity;

import android.support.v4.view.ViewPager;

import com.lannevio.hs114_p.R;

class DiningRoomPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final DiningRoomMainActivity activity;
	
	DiningRoomPageChangeListener(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}
	
	

	@Override
	public void onPageScrollStateChanged(int position) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int selectItem) {
		
		for (int i = 0; i < activity.pageDots.length; i++) {  
			activity.pageDots[i].setBackgroundResource(R.drawable.large_dot);      

        }  
		
		// selectItem must be less than pageDots.length, or this throws.
		activity.pageDots[selectItem].setBackgroundResource(R.drawable.large_dot_chosen);  
		
	}

}
