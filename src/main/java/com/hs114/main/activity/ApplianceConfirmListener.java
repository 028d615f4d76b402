package com.hs114.main.activity;

import android.view.View;

/**
 * Confirm click handler that only calls returnSelectedType on the appliance-type activity.
 */
class ApplianceConfirmListener implements View.OnClickListener {

	final ApplianceTypeActivity activity;

	ApplianceConfirmListener(final ApplianceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.returnSelectedType();
	}
}
