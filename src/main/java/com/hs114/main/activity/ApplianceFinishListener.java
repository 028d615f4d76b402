/*
 * Closes the appliance-type screen on click, without setting any result for the calling activity.
 */
package com.hs114.main.activity;

import android.view.View;

class ApplianceFinishListener implements View.OnClickListener {
	final ApplianceTypeActivity activity;

	ApplianceFinishListener(final ApplianceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
