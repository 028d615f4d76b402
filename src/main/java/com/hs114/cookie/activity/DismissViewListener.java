/*
 * Click handler that only removes the layout's child at index 1, closing that view with no other
 * action.
 */
package com.hs114.cookie.activity;

import android.view.View;
import android.widget.RelativeLayout;

class DismissViewListener implements View.OnClickListener {

	final CookieOrderInfoActivity activity;
	private final RelativeLayout layout;

	DismissViewListener(CookieOrderInfoActivity c,RelativeLayout layout) {
		this.activity = c;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.removeViewAt(1);
	}

}
