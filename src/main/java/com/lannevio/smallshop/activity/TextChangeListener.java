/*
 * Receives a chosen string, keeps it in the activity's tag field and shows it in the time input.
 */
package com.lannevio.smallshop.activity;

import com.hs114.main.widget.StringSelectCallback;

class TextChangeListener implements StringSelectCallback {
	final SmallShopOrderActivity activity;

	TextChangeListener(SmallShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringSelected(String str) {
		activity.tag = str;
		activity.timeEdit.setText(str);
	}

}
