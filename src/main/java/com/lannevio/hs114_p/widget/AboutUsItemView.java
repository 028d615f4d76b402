/*
 * Focusable FrameLayout that inflates aboutus_item_view into itself and keeps its title, arrow and
 * right icon views so the setters can change them; every constructor runs initViews, so those
 * fields are set before any setter call.
 */
package com.lannevio.hs114_p.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

/**
 * 朴素的自定义View：AboutUsItem。
 * 1.定义了titleView,arrowView,rightIconView,用于加载layout，提供instance methods用于
 * 改变相应view的Icon和title；
 *
 */
public class AboutUsItemView extends FrameLayout{
	private TextView titleView;
	private ImageView arrowView;
	private ImageView rightIconView;
	
	public AboutUsItemView(Context context) {
		super(context);		
		initViews();	
		setFocusable(true);
	}
	
	public AboutUsItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		setFocusable(true);
	}
	
	public AboutUsItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
		initViews();
		setFocusable(true);
	
	}
	
	private void initViews(){
		// Passing this as root attaches the layout as a child, which lets findViewById below find
		// its views.
		LayoutInflater.from(getContext()).inflate(R.layout.aboutus_item_view, this);
		
		titleView = (TextView) findViewById(R.id.aboutus_item_view_title);
		arrowView = (ImageView) findViewById(R.id.aboutus_item_view_arrow);
		rightIconView = (ImageView)findViewById(R.id.aboutus_item_view_icon);
		
	}
	public void hideArrow(){
		// INVISIBLE hides the arrow but keeps its space in the layout.
		arrowView.setVisibility(View.INVISIBLE);
	}
	/**
	 * 用于设置右边图标的icon
	 * @param resid 右边icon的id
	 */
	public void setRightIcon(int resid){
		rightIconView.setImageResource(resid);
	}
	/**
	 * 用于设置view的title
	 * @param resid
	 */
	public void setTitle(int resid){
		// Takes a string resource id; the String overload below sets literal text.
		titleView.setText(resid);
	}
	public void setTitle(String title){
		titleView.setText(title);					
	};


}
