/*
 * On each non-null location fix, copies latitude and longitude into static HS114_PApplication
 * fields and puts the address string into userTel and the city into userName. It then dismisses
 * progressDialog2, sends message 0 to dataHandler and stops locationClient, so only the first fix
 * is handled; null fixes are ignored.
 */
package com.lannevio.diningroom.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lannevio.hs114_p.HS114_PApplication;

public class MainLocationListener implements BDLocationListener 
{
    final DiningRoomMainActivity activity;
    
    public MainLocationListener(DiningRoomMainActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
	public void onReceiveLocation(BDLocation location) 
    {
		if(null != location)
		{
		    HS114_PApplication application=(HS114_PApplication)activity.getApplication();
			HS114_PApplication.latitude=location.getLatitude();
			HS114_PApplication.longitude=location.getLongitude();
			HS114_PApplication.userTel=location.getAddrStr();
			HS114_PApplication.userName=location.getCity();
			Log.e("坐标",HS114_PApplication.latitude+","+HS114_PApplication.longitude);
			activity.progressDialog2.dismiss();
			activity.dataHandler.sendEmptyMessage(0);
			// 关闭定位
			activity.locationClient.stop();
		}
	}
}
