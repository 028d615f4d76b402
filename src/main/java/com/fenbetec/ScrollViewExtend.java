/*
 * Lets a vertical scroll view pass a gesture on to its children once the horizontal distance
 * travelled since touch-down exceeds the vertical distance, so sideways swipes reach the inner
 * views.
 */
package com.fenbetec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 累计水平移动大于垂直移动时不拦截该事件，交给子控件处理
 *
 */
public class ScrollViewExtend extends ScrollView {

	// 垂直移动距离
	private float verticalMove;

	// 水平移动距离
	private float horizontalMove;

	private float lastX;
	private float lastY;

	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			verticalMove = 0;
			horizontalMove = 0;
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();
			verticalMove += Math.abs(y - lastY);
			horizontalMove += Math.abs(x - lastX);
			lastX = x;
			lastY = y;
			// Both totals add up absolute steps, so back-and-forth movement counts in full; e.g. 5
			// right then 5 left gives 10 horizontal.
			if (horizontalMove > verticalMove)
				return false;
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

}
