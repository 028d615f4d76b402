/*
 * Opens AuthHelper's call-service dialog on click, using the third-level menu activity's context
 * and fragment manager.
 */
package com.hs114.main.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class ThirdMenuShareListener implements View.OnClickListener {
	final ThirdMenuActivity activity;

	ThirdMenuShareListener(final ThirdMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
	}
}
