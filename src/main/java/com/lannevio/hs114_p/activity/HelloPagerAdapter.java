/*
 * Builds the welcome pages on demand. Each page is a RelativeLayout whose background is the
 * matching image in HelloActivity.pageImages, and the page view itself is returned as the pager's
 * key object. The last page also gets a bottom-centred start button wired to
 * WelcomePageClickListener.
 */
package com.lannevio.hs114_p.activity;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;

public class HelloPagerAdapter extends PagerAdapter {

	final HelloActivity activity;

	public HelloPagerAdapter(HelloActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem( ViewGroup container, int position,  Object object) {
		container.removeViewAt(position);;
	}

	@Override
	public int getCount() {
		return HelloActivity.pageImages.length;
	}

	/**
	 * 最后一页加上进入首页的按钮
	 */
	@Override
	public Object instantiateItem( ViewGroup container,  int position) {

		RelativeLayout pageContentLayout = new RelativeLayout(activity.getContext());

		pageContentLayout.setBackgroundResource(HelloActivity.pageImages[position]);

		// With four images only position 3 matches, so the earlier pages carry no button.
		if (position == HelloActivity.pageImages.length - 1) {

			LayoutParams tmplayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

			pageContentLayout.setLayoutParams(tmplayoutParams);

			pageContentLayout.setGravity(Gravity.CENTER_HORIZONTAL);

			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The 130 bottom margin is in pixels, so the visible gap varies with screen density.
			layoutParams.setMargins(0, 0, 0, 130);

			Button btn = new Button(activity.getContext());
			btn.setBackgroundResource(R.drawable.hello_submit_btn_selector);
			btn.setText("开始体验");
			btn.setTextSize(24);
			btn.setTextColor(HS114_PApplication.getInstance().getResources().getColor(R.color.white));
			btn.setLayoutParams(layoutParams);

			pageContentLayout.addView(btn);

			// The listener gets this adapter and reaches the activity through its activity field
			// to leave the welcome screen.
			btn.setOnClickListener(new WelcomePageClickListener(this));
		}

		container.addView(pageContentLayout);

		return pageContentLayout;
	}

	@Override
	public boolean isViewFromObject( View view,  Object object) {
		// An identity check is enough because instantiateItem returns the page view itself.
		return view == object;
	}
}
