/*
 * Click handler on the search screen that opens the shared call-service dialog through AuthHelper,
 * using the activity's context and fragment manager.
 */
package com.lannevio.diningroom.activity;

import android.view.View;

import com.lannevio.hs114_p.util.AuthHelper;

class SearchActionClickListener implements View.OnClickListener {
	final DiningSearchActivity activity;

	SearchActionClickListener(DiningSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
	}
}
