/*
 * On each page selection it stores the index in currentPage, which the auto-play loop sends as the
 * page to show. It then lights the matching dot and dims each of the others.
 */
package com.lannevio.smallshop.activity;

import android.support.v4.view.ViewPager;

import com.lannevio.hs114_p.R;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
	final ShopIntroduceActivity activity;

	PageIndicatorListener(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		activity.currentPage.getAndSet(arg0);
		for (int i = 0; i < activity.pageViews.size(); i++) {
			// dots must have at least as many entries as pageViews, or this indexing throws.
			activity.dots[arg0].setImageResource(R.drawable.ic_points_enable);
			if (i != arg0) {
				activity.dots[i].setImageResource(R.drawable.ic_points_disable);
			}
		}
	}

}
