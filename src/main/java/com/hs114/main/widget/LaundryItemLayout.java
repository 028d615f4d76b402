/*
 * List row that shows a LaundryRelation's name, example and count, with plus and minus buttons.
 * Button clicks go through LaundryPlusListener and LaundryMinusListener, which report the public
 * count field to countListener. The row itself never changes count on a click.
 */
package com.hs114.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.LaundryRelation;

public class LaundryItemLayout extends FrameLayout {

	CountChangeCallback countListener = null;
	private LaundryRelation relation = null;
	private TextView nameView = null;
	private TextView exampleView = null;
	private TextView countView = null;
	private ImageView plusButton = null;
	private ImageView minusButton = null;
	public int count = 0;

	public LaundryItemLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		// Chains to the three-argument constructor, which inflates the layout; only this path also
		// makes the row focusable.
		this.setFocusable(true);
	}

	public LaundryItemLayout(Context context) {
		super(context);

		initViews();
	}

	public LaundryItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.laundry_right_item_layout, this);
		this.nameView = (TextView) this.findViewById(R.id.name);
		this.exampleView = (TextView) this.findViewById(R.id.example);
		this.countView = (TextView) this.findViewById(R.id.count);
		this.plusButton = (ImageView) this.findViewById(R.id.plus_button);
		this.minusButton = (ImageView) this.findViewById(R.id.minus_button);

		this.minusButton.setOnClickListener(new LaundryMinusListener(this));
		this.plusButton.setOnClickListener(new LaundryPlusListener(this));
	}

	/**
	 * 设置数量改变监听器
	 */
	public void setCountListener(CountChangeCallback listener,
			LaundryRelation laundryRelation) {
		this.countListener = listener;
	}

	/**
	 * The shown count comes from laundryRelation.getCount(), while the count field reported on
	 * clicks is productCount.
	 */
	public void bind(LaundryRelation laundryRelation, int productCount) {
		this.relation = laundryRelation;
		this.nameView.setText(laundryRelation.getName());
		this.exampleView.setText(laundryRelation.getExample());
		this.countView.setText(laundryRelation.getCount()+"");
		this.count = productCount;
	}

	public LaundryRelation getRelation() {
		return relation;
	}

	/**
	 * Changes only the text; the count field reported on clicks keeps its value from bind.
	 */
	public void setCount(int count) {
		this.countView.setText(count+"");
	}

}
