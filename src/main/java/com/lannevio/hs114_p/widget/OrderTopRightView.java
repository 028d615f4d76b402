/*
 * A plain LinearLayout subclass with only the constructor that layout inflation uses, so it can be
 * built from XML but not from code with just a Context.
 */
package com.lannevio.hs114_p.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 订单页右上角区域（TestOrderActivity 只声明了该类型的字段）。
 */
public class OrderTopRightView extends LinearLayout {

	public OrderTopRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
