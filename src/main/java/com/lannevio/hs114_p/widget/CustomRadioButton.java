/*
 * Focusable FrameLayout that inflates bottombar_item and switches its title color and icon between
 * a default and a focused state when focus changes. It implements OnFocusChangeListener but never
 * registers itself, so a caller must pass it to setOnFocusChangeListener for the switch to happen.
 * Both icon ids stay 0 until setmDIcon and setmFIcon are called.
 */
package com.lannevio.hs114_p.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

@SuppressLint("ResourceAsColor")
public class CustomRadioButton extends FrameLayout  implements View.OnFocusChangeListener{

	private int defaultIcon;

	private TextView titleView;
	private ImageView iconView;
	private int focusedIcon ;
	/**
	 * Only AttributeSet constructors exist, so the view is built from XML or with explicit
	 * attributes.
	 */
	public CustomRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0); 
		setFocusable(true);
	}
	
	public CustomRadioButton( Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		initViews(); 
		setFocusable(true);
	}

	
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.bottombar_item,this);
		
		titleView = (TextView)findViewById(R.id.bottombar_item_title);
		iconView = (ImageView)findViewById(R.id.bottombar_item_icon);
	}

	public int getmDIcon(){
		return defaultIcon;
	}
	public int getmFIcon(){
		return focusedIcon;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The v argument is not used; the change always applies to this view.
		if(hasFocus){
			setTitleTextColor(R.color.bottom_item_text_on);
			setImg(focusedIcon);
		}else{
			setTitleTextColor(R.color.bottom_item_text_off);
			setImg(defaultIcon);
		}
		
	}
	public void setImg(int resid){
		iconView.setImageResource(resid);
	}
	public void setTitle(int resid){
		titleView.setText(resid);
	}
	public void setTitle(String title){
		titleView.setText(title);
					
	}
	/**
	 * colorId is a color resource id, resolved through getResources().getColor before it is
	 * applied.
	 */
	public void setTitleTextColor(int colorId){
		titleView.setTextColor(getResources().getColor(colorId));
	}
	
	public void setmDIcon(int di){
		this.defaultIcon=di;
	}
	public void setmFIcon(int fi){
		this.focusedIcon =fi;
	}
}
