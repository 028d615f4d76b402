/*
 * Click handler that removes the layout's child at index 1 and then opens the call-service dialog
 * with the activity's context and fragment manager.
 */
package com.hs114.cookie.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.AuthHelper;

class CookieOrderInfoRetryListener implements View.OnClickListener {

	final CookieOrderInfoActivity activity;
	private final RelativeLayout layout;

	CookieOrderInfoRetryListener(CookieOrderInfoActivity c,RelativeLayout layout) {
		this.activity = c;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.removeViewAt(1);
		AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
	}

}
