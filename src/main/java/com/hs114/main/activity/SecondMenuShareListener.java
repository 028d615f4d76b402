/*
 * Opens AuthHelper's call-service dialog on click, using the second-level menu activity's context
 * and fragment manager.
 */
package com.hs114.main.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class SecondMenuShareListener implements View.OnClickListener {
	final SecondMenuActivity activity;

	SecondMenuShareListener(final SecondMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
	}
}
