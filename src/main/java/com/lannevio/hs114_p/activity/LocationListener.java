/*
 * Takes a location fix from the Baidu location client and stores it where the rest of the app
 * reads it. The coordinates go into static fields of the application class and, as strings, into
 * the vars preferences. The address goes into userTel and the city into userName.
 */
package com.lannevio.hs114_p.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.util.PreferencesHelper;

public class LocationListener implements BDLocationListener {
    final MainActivity activity;

    public LocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation loc) {
    	 if (loc != null) {
    		    HS114_PApplication app = (HS114_PApplication) activity.getApplication();
    		    HS114_PApplication.latitude = loc.getLatitude();
    		    HS114_PApplication.longitude = loc.getLongitude();
    		    // commit writes synchronously, so both coordinates are saved before the client is
    		    // stopped below.
    		    PreferencesHelper.getVarsPrefs().edit().putString("currentLat", "" + loc.getLatitude()).putString("currentLng", "" + loc.getLongitude()).commit();
    		    HS114_PApplication.userTel = loc.getAddrStr();
    		    //The name of the city
    		    HS114_PApplication.userName = loc.getCity();

                // Stopping after the first non-null fix means each start of locationClient
                // delivers one stored result; a null fix leaves the client running.
                activity.locationClient.stop();
    	 }
        
    }
}
