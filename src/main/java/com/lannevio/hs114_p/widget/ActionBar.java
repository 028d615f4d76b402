/*
 * FrameLayout that inflates the actionbar layout and gives each side an icon action and a text
 * button, plus a title. Every setter for one side makes its own view visible and the other view on
 * that side invisible, so the last call on a side decides which one shows. The hide methods only
 * set views invisible and keep their images, text and listeners, so a later setter shows them
 * again as they were. All fields come from initViews, which every constructor runs before any
 * setter can be called.
 */
package com.lannevio.hs114_p.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

/**
 * 朴素的自定义View：actionbar。
 * 1.定义了左右两边的icon和textbutton并且提供了相应的方法使它们变为可见或不可见；
 * 2.提供了actionbar中间title的显示方法。
 * 3.提供了hide所有可见的icon或button的方法
 *
 */
public class ActionBar extends FrameLayout {
private TextView titleView;
private ImageView leftIconView;
private ImageView rightIconView;
private Button rightTextButton;
private Button leftTextButton;

    public ActionBar(Context context) {
        super(context);
        initViews();
    }

    /**
     * Delegates to the three-argument constructor, so initViews runs once on every construction
     * path.
     */
    public ActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
       
        
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    
    /**
     * 加载layout,初始化各个view.
     */
    private void initViews(){
    	// Inflating with this as root adds the layout as a child; each setter depends on the views
    	// found here being non-null.
    	LayoutInflater.from(getContext()).inflate(R.layout.actionbar,this);
    	
    	titleView = (TextView) findViewById(R.id.titleTextView);
    	leftIconView = (ImageView) findViewById(R.id.left_icon_action);
    	leftTextButton = (Button)findViewById(R.id.left_text_Button);
    	rightIconView = (ImageView)findViewById(R.id.right_icon_action);
    	rightTextButton  = (Button)findViewById(R.id.right_text_Button);

    }
    
    /**
     * 用于hide左侧所有action
     */
    public void hideLeftActions(){
    	// INVISIBLE keeps the space of both views, so the layout does not shift when actions hide.
    	leftIconView.setVisibility(View.INVISIBLE);
    	
    	leftTextButton.setVisibility(View.INVISIBLE);
    }
    /**
     * 用于设置左侧icon action
     * @param resid  icon图片id
     * @param listener clickListener用于设置点击相应逻辑
     */
    public void setLeftIconAction(int resid, OnClickListener listener ){
    	leftIconView.setImageResource(resid);
    	leftIconView.setOnClickListener(listener);
    	
    	leftIconView.setVisibility(View.VISIBLE);
    	
    	// Hiding the text button keeps only one left action visible.
    	leftTextButton.setVisibility(View.INVISIBLE);
    }

    /**
     * 用于设置右侧text action
     * @param text textview上的文字
     * @param listener
     */
    public void setRightTextAction(String text, OnClickListener listener){
		rightTextButton.setText(text);
		rightTextButton.setOnClickListener(listener);
		
		rightTextButton.setVisibility(View.VISIBLE);
    	
    	// Hiding the icon keeps only one right action visible.
    	rightIconView.setVisibility(View.INVISIBLE);
    }
    /**
     * 用于hide右侧所有action
     */
    public void hideRightActions() {
    	rightIconView.setVisibility(View.INVISIBLE);
    	
    	rightTextButton.setVisibility(View.INVISIBLE);   	
    }
    /**
     * 用于设置右侧icon action
     * @param resid icon图片id
     * @param listener clickListener用于设置点击相应逻辑
     */
    public void setRightIconAction(int resid, OnClickListener listener){
    	
    	rightIconView.setImageResource(resid);
    	rightIconView.setOnClickListener(listener);
    	
    	rightIconView.setVisibility(View.VISIBLE);
    	
    	rightTextButton.setVisibility(View.INVISIBLE);

    }
    /**
     * 用于hide左侧和右侧所有action的显示和点击事件
     */
    public void hideAllActions(){
    	// Hides both sides; listeners stay attached for when a setter shows a view again.
    	hideLeftActions();
    	hideRightActions();
    	
    }

    /**
     * 用于获取右侧icon action 的instance，
     * @return 右侧icon action的ImageView instance。
     */
    public ImageView getmRightIconActionButton() {
    	// Returns the live view, so callers can change it directly; such changes skip the rule
    	// that hides the text button on this side.
    	return rightIconView;
    }

    /**
     * 用于设置左侧的text action
     * @param listener 左侧的text action的clickListener用于点击后的逻辑处理。
     */
    public void setLeftTextActionButton(OnClickListener listener){
    	// Sets only the listener and keeps the current label; call the String overload as well to
    	// give the button text.
    	leftTextButton.setOnClickListener(listener);
		
		leftTextButton.setVisibility(View.VISIBLE);
    	
    	leftIconView.setVisibility(View.INVISIBLE);
    };
    
    /**
     * 用于设置左侧的text action
     * @param text 左侧的text action显示的文字内容
     */
    public void setLeftTextActionButton(String text){
		// Sets only the label and keeps any listener set earlier.
		leftTextButton.setText(text);
		
		leftTextButton.setVisibility(View.VISIBLE);
    	
    	leftIconView.setVisibility(View.INVISIBLE);
    	
    };
    
    /**
     * 用于设置actionbar title
     * @param resid title id
     */
    public void setTitle(int resid){
    	// Takes a string resource id; the String overload sets literal text.
    	titleView.setText(resid);
    }
    
    /**
     * 用于设置actionbar title
     * @param value title字符串
     */
    public void setTitle(String value){
    	titleView.setText(value);
    }
    
}
