/*
 * Feeds the home-screen banner pager one image page per entry in the activity's activities list,
 * and reads that list again on every call. instantiateItem builds an ImageView, loads its image
 * from a fixed server base URL followed by the entry's image path, and adds it to the pager.
 * destroyItem removes that same view, so the view itself serves as the page key.
 */
package com.lannevio.smallshop.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannevio.hs114_p.model.ActiveModel;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.StringUtils;

/**
 * 首页banner适配器
 * 
 */
public class BannerPagerAdapter extends PagerAdapter {

	/**
	 * Holds only the most recently created page view, because each instantiateItem call overwrites
	 * it.
	 */
	private ImageView imageView;
	final SShopActivity activity;

	public BannerPagerAdapter(SShopActivity ctx) {
		activity = ctx;
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		view.removeView((View) object);
	}

	@Override
	public int getCount() {
		// If the list is not set yet, the pager shows zero pages.
		return activity.activities == null ? 0 : activity.activities.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		imageView = new ImageView(activity);
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		ImageLoaderUtils.displayImage(
				imageView,
				StringUtils.concatNonNull("http://203.0.113.10:8099/",
						((ActiveModel) activity.activities.get(position)).getImgurl()));
		view.addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
