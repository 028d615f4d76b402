/*
 * Feeds the banner pager from the activity's pageViews list. Each page is the stored view itself,
 * added to the container when the pager asks for it and removed when the pager drops it.
 */
package com.lannevio.smallshop.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class ImagePagerAdapter extends PagerAdapter {

	final ShopIntroduceActivity activity;

	ImagePagerAdapter(ShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(activity.pageViews.get(position));

	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Comparing by identity works because instantiateItem returns the same view object it
		// added.
		return arg0 == arg1;
	}

}
