/*
 * Cancel listener that dismisses the activity's progressDialog2 whenever a dialog it is registered
 * on is cancelled.
 */
package com.lannevio.diningroom.activity;

import android.content.DialogInterface;

class DiningRoomCancelListener implements DialogInterface.OnCancelListener {
	
	final DiningRoomMainActivity activity;
	
	DiningRoomCancelListener(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.progressDialog2.dismiss();
	}

}
