/*
 * Receives location fixes for the small shop home screen and stores latitude, longitude, address
 * string and city in static HS114_PApplication fields, with the address in userTel and the city in
 * userName. It then dismisses the loading dialog, posts message 0 to pageHandler and stops the
 * client, so only one fix is used.
 */
package com.lannevio.smallshop.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lannevio.hs114_p.HS114_PApplication;

/**
 * 小微店首页定位监听器
 * 
 */
public class ShopLocationListener implements BDLocationListener {

	final SShopActivity activity;

	public ShopLocationListener(SShopActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, and the client keeps running.
		if (location != null) {
			HS114_PApplication application = (HS114_PApplication) activity.getApplication();
			HS114_PApplication.latitude = location.getLatitude();
			HS114_PApplication.longitude = location.getLongitude();
			HS114_PApplication.userTel = location.getAddrStr();
			HS114_PApplication.userName = location.getCity();
			Log.e("坐标", HS114_PApplication.latitude + "," + HS114_PApplication.longitude);
			activity.loadingDialog.dismiss();
			activity.pageHandler.sendEmptyMessage(0);
			// 调用完后及时停止
			activity.locationClient.stop();
		}
	}
}
