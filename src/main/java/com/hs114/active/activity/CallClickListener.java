/*
 * Starts a phone call to a fixed number when the bound view is clicked. ACTION_CALL dials without
 * a confirmation screen and needs the CALL_PHONE permission.
 */
package com.hs114.active.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener {
	final ActiveDetailedActivity activity;
	CallClickListener(ActiveDetailedActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        activity.startActivity(intent);
	}

}
