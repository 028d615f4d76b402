/*
 * ViewPager whose swiping is off by default: while isCanScroll is false both touch methods return
 * false, so the pager neither intercepts nor consumes touches and they go to its children or
 * parents. setPagingEnabled(true) hands touches back to the normal ViewPager handling.
 */
package com.lannevio.hs114_p.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class EnableSlideView extends ViewPager {

	public EnableSlideView(Context context) {
		super(context);
	}

	public EnableSlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 设置其是否能滑动换页
	// false 不能滑动
	// true 可以滑动
	private boolean isCanScroll = false;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isCanScroll ? super.onInterceptTouchEvent(ev) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isCanScroll ? super.onTouchEvent(ev) : false;
	}

	// 设置其是否能滑动换页
	// false 不能滑动
	// true 可以滑动
	public void setPagingEnabled(boolean canscroll) {
		isCanScroll = canscroll;
	}

}
