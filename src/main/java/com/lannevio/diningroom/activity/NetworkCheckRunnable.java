package com.lannevio.diningroom.activity;

import android.os.Handler;
import android.os.Looper;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * Shows a progress dialog, waits up to one 3000 ms retry for a latitude, then either warns or asks
 * the data handler to load.
 */
class NetworkCheckRunnable implements Runnable {
	
	final DiningRoomMainActivity activity;
	
	NetworkCheckRunnable(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(this);
			return;
		}
		activity.progressDialog2.show();
		// wait once for a location fix before giving up
		if (HS114_PApplication.latitude == 0.0) {
			// The retry is posted to the main thread after three seconds instead of blocking it.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					if (HS114_PApplication.latitude == 0.0) {
						activity.progressDialog2.dismiss();
						DisplayUtils.showToast("网络不通畅，建议您检查网络或打开GPS后手动选择您需要的区域");
					} else {
						activity.progressDialog2.dismiss();
						activity.dataHandler.sendEmptyMessage(0);
					}
				}
			}, 3000);
		} else {
			activity.progressDialog2.dismiss();
			activity.dataHandler.sendEmptyMessage(0);
		}
	}

}
