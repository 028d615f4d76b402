/*
 * Provider info card with a head image, name, type, service count, rating and two action buttons.
 * Setting up the tel or comment button shows that one and hides the other, so at most one is
 * visible after either setter.
 */
package com.hs114.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

public class OrderServiceInfoLayout extends FrameLayout {

	private ImageView headView = null;
	private Button telButton = null;
	private TextView nameView = null;
	private TextView typeView = null;
	private TextView countView = null;
	private Button commentButton = null;
	private RatingBar ratingBar = null;

	public OrderServiceInfoLayout(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Only this two-argument constructor, the one used when inflating from XML, marks the view
	 * focusable.
	 */
	public OrderServiceInfoLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		setFocusable(true);
	}

	public OrderServiceInfoLayout(Context context, AttributeSet attrs, int i) {
		super(context, attrs, i);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.order_service_info, this);
		headView = (ImageView) findViewById(R.id.order_info_head);
		telButton = (Button) findViewById(R.id.order_info_tel);
		nameView = (TextView) findViewById(R.id.order_info_name);
		typeView = (TextView) findViewById(R.id.order_info_type);
		countView = (TextView) findViewById(R.id.order_info_count);
		commentButton = (Button) findViewById(R.id.OrderInfo_comment);
		// Each id must exist in order_service_info, or later calls on that field throw
		// NullPointerException.
		ratingBar = (RatingBar) findViewById(R.id.order_info_ratingBar);
	}

	public void hideServiceCount() {
		// GONE drops the count's space from the layout, unlike the INVISIBLE buttons, which keep
		// theirs.
		countView.setVisibility(View.GONE);
	}

	public void hideTelButton() {
		telButton.setVisibility(View.INVISIBLE);
	}

	public void hideCommentButton() {
		commentButton.setVisibility(View.INVISIBLE);
		// Disabling as well as hiding stops the button from handling clicks.
		commentButton.setEnabled(false);
	}

	public void hideButtons() {
		hideTelButton();
		hideCommentButton();
	}

	/**
	 * This class never sets an image, so callers load one into the returned view.
	 */
	public ImageView getHeadView() {
		return headView;
	}

	public void setCommentButton(OnClickListener listener) {
		commentButton.setVisibility(View.VISIBLE);
		commentButton.setOnClickListener(listener);
		hideTelButton();
	}

	public void setName(String name) {
		nameView.setText(name);
	}

	public void setRatinBar(float rating) {
		ratingBar.setRating(rating);
	}

	public void setServiceCount(int count) {
		// -1 means no count and clears the text. A count of 3 shows "服务：3次".
		if (count != -1) {
			countView.setText("服务：" + count + "次");
		}
		else {
			countView.setText(null);
		}
	}

	public void setTelIconButton(OnClickListener listener) {
		telButton.setVisibility(View.VISIBLE);
		telButton.setOnClickListener(listener);
		hideCommentButton();
	}

	public void setTyle(String type) {
		typeView.setText(type);
	}
}
