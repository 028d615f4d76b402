/*
 * Order row showing the service type, the time, a notification dot and a set of action buttons, of
 * which setButtonListener(int) leaves one visible. The order, notification id, dot flag and
 * listener live in package fields that OptionsClickListener reads on click, so set them before a
 * click.
 */
package com.hs114.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.OrderModel;

public class OrderOptionsLayout extends FrameLayout {

	private TextView typeText; // 服务类型
	private TextView timeText; // 订单时间

	OrderModel orderModel = null;
	OnOptionSelectedListener buttonListener = null;

	private ImageView dotView = null;
	/**
	 * Set by showDot and setShowDot. hideDot changes only the image, so a click reports the state
	 * from before the dot was hidden.
	 */
	public boolean dotVisible = false;
	int notifyId = -1;

	public OrderOptionsLayout(Context context) {
		super(context);
		initViews();
		setFocusable(true);
		setClickable(true);
	}

	/**
	 * Chains to the three-argument constructor, which inflates the views. Unlike that one, this
	 * path also makes the view clickable.
	 */
	public OrderOptionsLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		setFocusable(true);
		setClickable(true);
	}

	public OrderOptionsLayout(Context context, AttributeSet attrs, int i) {
		super(context, attrs, i);
		initViews();
		setFocusable(true);
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.order_options, this);
		typeText = (TextView) findViewById(R.id.order_options_type);
		timeText = (TextView) findViewById(R.id.order_options_time);
		dotView = (ImageView) findViewById(R.id.order_options_dot);
		hideDot();
	}

	public void showDot() {
		dotView.setVisibility(View.VISIBLE);
		dotVisible = true;
	}

	public void disableButton(int id) {
		// A missing id yields null and a NullPointerException, and a non-Button view throws
		// ClassCastException.
		Button btn = (Button) findViewById(id);
		btn.setVisibility(View.INVISIBLE);
		btn.setEnabled(false);
	}

	public void hideDot() {
		dotView.setVisibility(View.INVISIBLE);
	}

	public void enableButton(int id) {
		Button btn = (Button) findViewById(id);
		btn.setVisibility(View.VISIBLE);
		btn.setEnabled(true);
	}

	/*
	 * 禁用所有按键
	 */
	public void disableAllButtons() {
		// Each id must name a Button in order_options, since disableButton casts and dereferences
		// every lookup.
		int[] ids = { R.id.order_options_completeService, R.id.order_options_apply,
				R.id.order_common_payment_btn, R.id.order_options_cancel,
				R.id.order_common_comment_btn, R.id.order_common_dot_btn,
				R.id.month_order_interview_btn, R.id.order_options_againOrder,
				R.id.month_order_common_comment_btn, R.id.small_common_payment_btn,
				R.id.order_options_ongoing };
		for (int i = 0; i < ids.length; i++) {
			disableButton(ids[i]);
		}
	}

	public void setButtonListener(int buttonID) {
		// Hiding the whole set first makes buttonID the only visible one of them. Its new
		// OptionsClickListener replaces any earlier handler.
		disableAllButtons();
		enableButton(buttonID);
		((Button) findViewById(buttonID)).setOnClickListener(
				new OptionsClickListener(OrderOptionsLayout.this));
	}

	public void setButtonListener(OnOptionSelectedListener listener) {
		buttonListener = listener;
	}

	public void setNotifyID(int nid) {
		this.notifyId = nid;
	}

	public void setOrderModel(OrderModel model) {
		this.orderModel = model;
	}

	public void setShowDot(boolean flag) {
		dotVisible = flag;
	}

	public void setTime(String time) {
		timeText.setText(time);
	}

	public void setType(String type) {
		typeText.setText(type);
	}
}
