/*
 * Keeps the banner's dot indicators in step with the pager: on every page selection all dots are
 * reset to the unselected drawable, then the selected one is marked.
 */
package com.lannevio.smallshop.activity;

import android.support.v4.view.ViewPager;

import com.lannevio.hs114_p.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final SShopActivity activity;
	
	BannerPageChangeListener(SShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) { }

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) { }

	@Override
	public void onPageSelected(int position) {
		 for (int i = 0; i < activity.dots.length; i++) {
             // Because every dot is reset first, only one dot is marked at a time.
             activity.dots[i].setBackgroundResource(R.drawable.ic_mlb_around_bai);
         }
         activity.dots[position].setBackgroundResource(R.drawable.ic_mlb_around_hei);
	}

}
