/*
 * Pager adapter over the activity's prebuilt pageViews list: pages are added to and removed from
 * the container rather than created, and each view doubles as its own page key.
 */
package com.lannevio.diningroom.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class ShopIntroPagerAdapter extends PagerAdapter {
	final DiningShopIntroduceActivity activity;

	ShopIntroPagerAdapter(DiningShopIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * The view is looked up by position instead of using the passed object; both are the same
	 * view, because instantiateItem returns it. The container is cast to ViewPager, so the adapter
	 * must be attached to one.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(activity.pageViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}
}
