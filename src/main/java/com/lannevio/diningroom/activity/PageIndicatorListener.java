/*
 * Keeps the intro pager's dot indicators and the shared page index in step with the selected page;
 * the scroll callbacks are left empty.
 */
package com.lannevio.diningroom.activity;

import android.support.v4.view.ViewPager;

import com.lannevio.hs114_p.R;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
	final DiningShopIntroduceActivity activity;

	PageIndicatorListener(DiningShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The auto-scroll thread reads this atomic index, so a manual swipe changes the page it
		// continues from.
		activity.pageIndex.getAndSet(position);
		for (int i = 0; i < activity.pageViews.size(); i++) {
			// Each pass highlights the selected dot and dims the others; for example, with three
			// pages at position 1, dots 0 and 2 get the unselected drawable. This requires dots to
			// have at least as many entries as pageViews.
			activity.dots[position].setImageResource(R.drawable.record_elect_dot_blackground);
			if (i != position) {
				activity.dots[i].setImageResource(R.drawable.edit_adv_unelect_dot_background);
			}
		}
	}

}
