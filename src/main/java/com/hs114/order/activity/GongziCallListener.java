/*
 * Starts a direct phone call to a fixed service number from GongziActivity. ACTION_CALL needs the
 * CALL_PHONE permission.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GongziCallListener implements View.OnClickListener {

	final GongziActivity activity;

	GongziCallListener(GongziActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+ "4000000000"));
		activity.startActivity(intent);
	}

}
