/*
 * Forwards a button click to the owning OrderOptionsLayout's listener, which must already be set,
 * then hides the dot.
 */
package com.hs114.order.widget;

import android.view.View;

class OptionsClickListener implements View.OnClickListener {
	final OrderOptionsLayout layout;

	OptionsClickListener(OrderOptionsLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.buttonListener.onOptionSelected(v, layout.orderModel,
				layout.notifyId, layout.dotVisible);
		layout.hideDot();
	}
}
