/*
 * Supplies banner pages from the fragment's activeModels, one ImageView per item, loading the base
 * address plus the item's imgurl. Clicking a page opens ActiveDetailedActivity with that imgurl as
 * the "imaurl" extra, and the activity prefixes the same base again. The page count follows the
 * list, so the fragment must notify this adapter after replacing the list.
 */
package com.hs114.active.home;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs114.active.activity.ActiveDetailedActivity;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.StringUtils;

public class BannerAdapter extends PagerAdapter {
	
	/**
	 * Holds only the most recently created page; each instantiateItem call overwrites it.
	 */
	private ImageView currentImage = null;
	
	final ActiveFragment fragment;
	
	public BannerAdapter(ActiveFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Zero while the list is null, so the banner is empty until the response arrives.
		return this.fragment.activeModels == null ? 0 : this.fragment.activeModels.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		currentImage = new ImageView(this.fragment.activity);
		currentImage.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoaderUtils.displayImage(currentImage, 
				StringUtils.concatNonNull("http://203.0.113.10:8099/", fragment.activeModels.get(position).getImgurl()));
		// 点击广告图片打开活动详情
		final String imgurl = fragment.activeModels.get(position).getImgurl();
		currentImage.setOnClickListener(v -> fragment.startActivity(
				new Intent(fragment.activity, ActiveDetailedActivity.class).putExtra("imaurl", imgurl)));
		container.addView(currentImage);
		return currentImage;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		// Each page is its own key object, so the check is plain identity.
		return view == object;
	}

}
