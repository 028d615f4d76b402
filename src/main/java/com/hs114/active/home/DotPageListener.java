/*
 * Keeps the dot indicators in step with the banner. On each page selection it resets every dot to
 * the normal drawable, then marks the selected one.
 */
package com.hs114.active.home;

import android.support.v4.view.ViewPager;

import com.lannevio.hs114_p.R;

class DotPageListener implements ViewPager.OnPageChangeListener {
	final ActiveFragment fragment;
	
	DotPageListener(ActiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int arg0) {
		// Relies on dots being index-aligned with pages. For example, selecting page 2 of 4 resets
		// dots 0 to 3 and then highlights dots[2].
		for (int i = 0; i < fragment.dots.length; i++) {
			fragment.dots[i].setBackgroundResource(R.drawable.dot_normal);
		}
		fragment.dots[arg0].setBackgroundResource(R.drawable.dot_selected);
	}
	
}
