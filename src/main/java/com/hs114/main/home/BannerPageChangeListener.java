/*
 * Keeps the banner's dot indicators in step with the pager. On each page selection it resets every
 * dot to the unselected drawable, then marks the dot at the selected position.
 */
package com.hs114.main.home;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.lannevio.hs114_p.R;

class BannerPageChangeListener implements OnPageChangeListener {
	
	
	final HomeFragment homeFragment;
	
	BannerPageChangeListener(HomeFragment f) {
		super();
		this.homeFragment = f;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Requires indicators to hold a dot for every page index the pager can select.
	 */
	@Override
	public void onPageSelected(int arg0) {
		
		for (int i = 0; i < homeFragment.indicators.length; i++) {
			homeFragment.indicators[i].setBackgroundResource(R.drawable.banner_unroll);
		}
		homeFragment.indicators[arg0].setBackgroundResource(R.drawable.banner_roll);
	}

}
