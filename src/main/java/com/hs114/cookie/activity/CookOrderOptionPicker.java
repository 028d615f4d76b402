/*
 * Picker listener that copies the chosen combo option into the activity and its combo view.
 */
package com.hs114.cookie.activity;

import com.hs114.cookie.picker.SelectionListener;

class CookOrderOptionPicker implements SelectionListener {

	final CookOrderActivity activity;

	CookOrderOptionPicker(CookOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSelected(int index) {
		// index must lie within comboOptions, or the array access throws.
		activity.combo = activity.comboOptions[index];
		activity.comboView.setText(activity.combo);
	}

}
