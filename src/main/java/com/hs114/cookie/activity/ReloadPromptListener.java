/*
 * Click handler that removes the layout's child at index 1 and then asks the activity to show its
 * cancel dialog.
 */
package com.hs114.cookie.activity;

import android.view.View;
import android.widget.RelativeLayout;

class ReloadPromptListener implements View.OnClickListener {

	final CookieOrderInfoActivity activity;
	private final RelativeLayout layout;

	ReloadPromptListener(CookieOrderInfoActivity c,RelativeLayout layout) {
		this.activity = c;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.removeViewAt(1);
		activity.showCancelDialog();
	}

}
