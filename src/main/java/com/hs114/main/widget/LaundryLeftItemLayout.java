/*
 * Left-hand list entry holding a title view and a count badge. setBG switches its background
 * between a decoded bitmap and a flat colour.
 */
package com.hs114.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.model.LaundryModel;

public class LaundryLeftItemLayout extends FrameLayout {

	private LaundryModel model = null;
	private TextView titleView = null;
	private TextView countView = null;
	public int index = 0;

	public LaundryLeftItemLayout(Context context, AttributeSet attrs) {
		// Only the two-argument constructor makes the view focusable; both inflate the layout
		// through initViews.
		this(context, attrs, 0);
		this.setFocusable(true);
	}

	public LaundryLeftItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.laundry_left_item_layout, this);
		this.titleView = (TextView) this.findViewById(R.id.left_title);
		this.countView = (TextView) this.findViewById(R.id.left_count);
		this.countView.setVisibility(TextView.VISIBLE);
	}

	public void setBG(boolean b) {
		if (b) {
			// True decodes the bg_block bitmap again on every call and wraps it in a new drawable;
			// false sets a fixed colour parsed from a hex string.
			this.setBackgroundDrawable(new BitmapDrawable(DisplayUtils.decodeScaledBitmap(R.drawable.bg_block, 100, 50)));
		} else {
			this.setBackgroundColor(Color.parseColor("#f5f5f5"));
		}
	}

	/**
	 * The badge shows the count; zero or less hides it while keeping its space.
	 */
	public void setCount(int count) {
		if (count > 0) {
			this.countView.setText(count + "");
			this.countView.setVisibility(TextView.VISIBLE);
		} else {
			this.countView.setVisibility(TextView.INVISIBLE);
		}

	}

}
