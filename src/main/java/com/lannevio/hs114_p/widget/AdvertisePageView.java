/*
 * ViewPager that, while it holds more than one child, asks its parent not to intercept touches on
 * press and during a drag, so the pager keeps the gesture. A release close to the press point is
 * consumed here instead of going to ViewPager.
 */
package com.lannevio.hs114_p.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AdvertisePageView extends ViewPager{
	/**
	 * static, so every instance shares one start point.
	 */
	private static PointF startPoint = new PointF();
	public AdvertisePageView(Context context) {
		super(context);
		
	}
	
	public AdvertisePageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startPoint.x = ev.getX();
					startPoint.y = ev.getY();
					if (getChildCount()>1) { 
						getParent().requestDisallowInterceptTouchEvent(true); 
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (getChildCount() > 1) { 
						getParent().requestDisallowInterceptTouchEvent(true); 
					}
					break;
				case MotionEvent.ACTION_UP:
					PointF endPoint = new PointF(ev.getX(),ev.getY());
					// Straight-line distance from the press point; e.g. press at (10,10) and
					// release at (13,14) give 5, which is not below 5 and passes on to ViewPager.
					float dy = (float)Math.sqrt((endPoint.x-startPoint.x)*(endPoint.x-startPoint.x) + (endPoint.y-startPoint.y)*(endPoint.y-startPoint.y) );
					if (dy < 5){  
						// A release under 5 pixels away returns true without passing ACTION_UP to
						// ViewPager.
						return true; 
					} 
			} 
		return super.onTouchEvent(ev);
	}



}
