/*
 * Handles the minus click of a LaundryItemLayout by reporting its count field with a step of -1;
 * without a listener nothing happens.
 */
package com.hs114.main.widget;

import android.view.View;

class LaundryMinusListener implements View.OnClickListener {

	final LaundryItemLayout layout;

	LaundryMinusListener(LaundryItemLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		if (layout.countListener != null) {
			layout.countListener.onCountChanged(layout.count, -1);
		}
	}
}
