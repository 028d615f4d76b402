package com.lannevio.smallshop.activity;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 定位超时检测
 */
class LocationCheckTask implements Runnable {

	/**
	 * Shows loading, and if balance is still 0 waits 3 seconds once before giving up.
	 */
	LocationCheckTask(SShopActivity sShopActivity) {
		activity = sShopActivity;
	}

	final SShopActivity activity;

	@Override
	public void run() {
		activity.loadingDialog.show();
		try {
			if (HS114_PApplication.balance == 0) {
				// Blocks the calling thread for the wait; the rechecked value decides between the
				// toast and message 0.
				Thread.sleep(3 * 1000);
				// 没定位到
				if (HS114_PApplication.balance == 0) {
					activity.loadingDialog.dismiss();
					DisplayUtils.showToast("网络不通畅，建议您检查网络或打开GPS后手动选择您需要的区域");

				} else {
					activity.loadingDialog.dismiss();
					activity.pageHandler.sendEmptyMessage(0);
				}
			} else {
				activity.loadingDialog.dismiss();
				activity.pageHandler.sendEmptyMessage(0);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

}
