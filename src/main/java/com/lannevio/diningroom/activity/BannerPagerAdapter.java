/*
 * Supplies the main screen's banner pager with one image page for each entry in the activity's
 * activities list, loading each picture from a URL built from the entry's image path.
 */
package com.lannevio.diningroom.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.StringUtils;

public class BannerPagerAdapter extends PagerAdapter {
	final DiningRoomMainActivity activity;

	public BannerPagerAdapter(DiningRoomMainActivity activity) {
		this.activity = activity;
	}

	private ImageView imageView;

	@Override
	public int getCount() {
		// A null list counts as zero pages, so the pager can be attached before the list has
		// arrived.
		return activity.activities == null ? 0 : activity.activities.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A new ImageView is made for each position, and the view itself serves as the page key
		// that isViewFromObject matches by identity and destroyItem removes.
		imageView = new ImageView(activity);
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// concatNonNull joins the server prefix and the entry's image path before the loader
		// fetches the picture into the view.
		ImageLoaderUtils.displayImage(imageView, StringUtils.concatNonNull(
				"http://203.0.113.1:8099/", activity.activities.get(position).getImgurl()));
		container.addView(imageView);
		return imageView;
	}
}
