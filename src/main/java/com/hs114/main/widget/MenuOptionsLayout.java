/*
 * Clickable menu row with a title, description, left and right icons, and a price whose digits get
 * styled. setModel stores the MenuSelectCallback and, for a non-null model, installs a
 * MenuOptionsClickListener that hands the model to the callback on click. The remaining setters
 * only fill the child views.
 */
package com.hs114.main.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.MenuModel;

public class MenuOptionsLayout extends FrameLayout {

	MenuModel model = null;
	private TextView titleView = null;
	private TextView descriptionView = null;
	private ImageView leftIconView = null;
	private ImageView rightIconView = null;
	private TextView priceView = null;
	
	MenuSelectCallback selectListener;

	public MenuOptionsLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.setFocusable(true);
	}

	public MenuOptionsLayout(Context context) {
		super(context);

		initViews();
	}

	public MenuOptionsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.option_item_layout, this);
		this.titleView = (TextView) this.findViewById(R.id.title_like);
		this.descriptionView = (TextView) this.findViewById(R.id.option_description);
		this.leftIconView = (ImageView) this.findViewById(R.id.current_option);
		this.rightIconView = (ImageView) this.findViewById(R.id.next_icon);
		this.priceView = (TextView)this.findViewById(R.id.price_view);
	}

	/**
	 * Walks the text once, tracking where the current digit run starts in startNumber and where it
	 * ends in endNumber, and styles the run when the first non-digit after it is met. For "Rs
	 * 25/kg", the digits at 3 and 4 give start 3 and end 5, and the slash at 5 styles [3,5).
	 */
	public SpannableStringBuilder highlightNumbers(String text){
		SpannableStringBuilder style = new SpannableStringBuilder(text);  
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(android.graphics.Color.RED);  
        
        
        //set color of digits
        int startNumber = -1;
        int endNumber = -1;
        for(int i = 0; i < text.length(); i++){ 
        	if(text.charAt(i) >= '0' && text.charAt(i) <= '9'){
        		// set start position
        		if(startNumber == -1){
        			startNumber = i;
        		}else{
        			endNumber = i + 1;
        		}
        	}else if (endNumber != -1){
        		style.setSpan(fcsRed,startNumber,endNumber,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
        		style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startNumber, endNumber, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        		startNumber = -1;
        		endNumber = -1;
        	}else if (startNumber != -1){
        		// a single digit
        		style.setSpan(fcsRed,startNumber,startNumber + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
        		style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startNumber, startNumber + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        		startNumber = -1;
        	}
        }

        return style;
	}
	
	public void setModel(MenuSelectCallback callback,
			MenuModel menuModel) {
		this.selectListener = callback;
		// A null model still replaces the callback but keeps the previous model and click
		// listener.
		if(menuModel != null){
			this.model = menuModel; 
			this.setOnClickListener(new MenuOptionsClickListener(this));
		}
		
	}

	/**
	 * The int overloads pass a string resource id to setText.
	 */
	public void setDescriptionTextView(int description) {
		this.descriptionView.setText(description);
	}

	public void setDescriptionTextView(String description) {
		this.descriptionView.setText(description);
	}

	public void setLeftIcon(int icon) {
		this.leftIconView.setImageResource(icon);
	}

	/**
	 * The price is shown through highlightNumbers rather than as plain text.
	 */
	public void setOptionPrice(String price){
		this.priceView.setText(highlightNumbers(price));
	}
	
	public void setRightIcon(int icon) {
		this.rightIconView.setImageResource(icon);
	}

	public void setTitleTextView(int title) {
		this.titleView.setText(title);
	}
	
	public void setTitleTextView(String title) {
		this.titleView.setText(title);
	}
}
