/*
 * Supplies the banner pager with one image page per loaded advert and takes its size from the
 * fragment's advert list, so it shows no pages until that list is loaded. Each page is a fresh
 * ImageView whose picture is fetched from the advert's image path on the advert server, and
 * destroyed pages are removed from the container.
 */
package com.hs114.main.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.StringUtils;

public class BannerPagerAdapter extends PagerAdapter {

	/**
	 * Holds only the most recently created page.
	 */
	private ImageView imageView;
	final HomeFragment homeFragment;
	
	public BannerPagerAdapter(HomeFragment f) {
		super();
		this.homeFragment = f;
	} 
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		container.removeView((View) object);
	}


	@Override
	public int getCount() {
		// A null list counts as zero pages, so the pager can be attached before the adverts
		// arrive.
		return homeFragment.activeModels==null?0:homeFragment.activeModels.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		imageView = new ImageView(homeFragment.context);
		
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The page's image address is the server base joined with the advert's own image path.
		String url = StringUtils.concatNonNull("http://203.0.113.10:8099/", homeFragment.activeModels.get(position).getImgurl());
		ImageLoaderUtils.displayImage(imageView, url);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by the ImageView itself, because instantiateItem returns that view as
		// the page object.
		return view == object;
	}

}
