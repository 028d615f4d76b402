/*
 * Location-timeout check that can run on any thread: it posts to the main looper, shows the
 * activity's loading dialog and checks whether HS114_PApplication.latitude is still 0. A nonzero
 * latitude dismisses the dialog and sends message 0 to pageHandler at once; otherwise one recheck
 * after 3 seconds does the same or shows a toast suggesting the user check the network or GPS.
 */
package com.lannevio.smallshop.activity;

import android.os.Handler;
import android.os.Looper;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 定位超时检测
 */
class LocationCheckTask implements Runnable {

	LocationCheckTask(SShopActivity sShopActivity) {
		activity = sShopActivity;
	}

	final SShopActivity activity;

	@Override
	public void run() {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				activity.loadingDialog.show();
				if (HS114_PApplication.latitude == 0) {
					// Waits on the main looper without blocking it; the rechecked value decides between the
					// toast and message 0.
					mainHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// 没定位到
							if (HS114_PApplication.latitude == 0) {
								activity.loadingDialog.dismiss();
								DisplayUtils.showToast("网络不通畅，建议您检查网络或打开GPS后手动选择您需要的区域");

							} else {
								activity.loadingDialog.dismiss();
								activity.pageHandler.sendEmptyMessage(0);
							}
						}
					}, 3 * 1000);
				} else {
					activity.loadingDialog.dismiss();
					activity.pageHandler.sendEmptyMessage(0);
				}
			}
		});

	}

}
