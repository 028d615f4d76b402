/*
 * A FrameLayout row that inflates me_item_layout into itself and keeps references to its icon and
 * three text views, which the setters write straight into. setItemRes resolves a string resource
 * and goes through setItem, which sets the description and the icon together.
 */
package com.lannevio.hs114_p.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

/**
 * “我的”页面的一行：左边图标、描述文字、中间文字和右边的数字或提示。
 */
public class MeItemView extends FrameLayout {
	private ImageView leftIconView;
	private TextView desView;
	private TextView centerView;
	private TextView numView;

	public MeItemView(Context context) {
		super(context);
		initViews();
	}

	public MeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// Inflating with this as the root attaches the layout's views as children, which the
		// findViewById calls below depend on.
		LayoutInflater.from(getContext()).inflate(R.layout.me_item_layout, this);
		leftIconView = (ImageView) findViewById(R.id.me_item_icon);
		desView = (TextView) findViewById(R.id.me_item_des);
		centerView = (TextView) findViewById(R.id.me_item_center);
		numView = (TextView) findViewById(R.id.me_item_num);
		// Makes the whole row receive clicks, not just its child views.
		setClickable(true);
	}

	public void setItemRes(int stringRes, int drawableRes) {
		setItem(getContext().getString(stringRes), drawableRes);
	}

	public void setItem(String des, int drawableRes) {
		setDes(des);
		setLeftIcon(drawableRes);
	}

	public void setLeftIcon(int resId) {
		leftIconView.setImageResource(resId);
	}

	public void setDes(String des) {
		desView.setText(des);
	}

	public void setNum(String num) {
		numView.setText(num);
	}

	public void setCenterText(String text) {
		centerView.setText(text);
	}
}
