/*
 * Popup that shows a fixed "我要咨询" label with a close control that dismisses it. It is sized by the
 * caller, transparent behind and focusable.
 */
package com.hs114.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

public class ConsultPopupWindow extends PopupWindow implements View.OnClickListener {

	private View contentView;
	private int popupWidth;
	private int popupHeight;

	private TextView consultView = null;
	private TextView closeView = null;

	/**
	 * The popup takes the given width and height.
	 */
	public ConsultPopupWindow(Context context, int width, int height) {
		popupWidth = width;
		popupHeight = height;

		// Inflating with a null root drops the layout's root size params, so setWidth and
		// setHeight below set the size.
		contentView = LayoutInflater.from(context).inflate(R.layout.view_consult_popup, null);
		consultView = (TextView) contentView.findViewById(R.id.consult_text);
		consultView.setText("我要咨询");
		closeView = (TextView) contentView.findViewById(R.id.consult_close);
		closeView.setOnClickListener(this);

		setWidth(popupWidth);
		setHeight(popupHeight);
		setContentView(contentView);
		setAnimationStyle(android.R.style.Animation_Dialog);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
	}

	@Override
	public void onClick(View v) {
		// Only the close view registers this listener, so other ids fall to the no-op default.
		switch (v.getId()) {
		case R.id.consult_close:
			dismiss();
			break;
		default:
			break;
		}
	}
}
