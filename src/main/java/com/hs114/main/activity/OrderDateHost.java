/*
 * Opens a new DatePopup on each finger lift over the view it listens to, shown at the bottom
 * centre of the activity's root view. Choices go to an OrderDateHostListener built around this
 * host, which can reach the activity through the activity field.
 */
package com.hs114.main.activity;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.lannevio.hs114_p.R;
import com.hs114.main.widget.DatePopup;

/**
 * 抬起手指时弹出服务时间选择器
 */
class OrderDateHost implements OnTouchListener {
    /**
     * Supplies the window manager for the screen metrics, the context, and the root view the popup
     * is anchored to.
     */
    final ActingDriverOrderActivity activity;

    OrderDateHost(ActingDriverOrderActivity actingDriverOrderActivity) {
	activity = actingDriverOrderActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	// The popup opens on finger lift only; returning false leaves other handling of the touch
	// unchanged.
	if (event.getAction() == MotionEvent.ACTION_UP) {
	    DisplayMetrics outMetrics = new DisplayMetrics();

	    // Screen size is passed so the popup can size itself to the display.
	    activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
	    int width = outMetrics.widthPixels;
	    int height = outMetrics.heightPixels;
	    // 8 and 20 are passed to DatePopup together with the title.
	    new DatePopup(activity.getContext(), 8, 20, width, height, "服务时间",
		    new OrderDateHostListener(this)).showAtLocation((View) activity.findViewById(R.id.activity2root),
		    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	return false;
    }
}
