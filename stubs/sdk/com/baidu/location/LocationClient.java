// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (no registry serves the
// SDK; the device it reads is not here). It reports the location the test or run gives it:
// LocationClient.setLocation(BDLocation) from a test, or the system property
// baidu.location="lat,lng[,city[,address]]" for a run. start() delivers that fix once, on the main
// thread, to every registered listener; with no location given it delivers nothing, as a phone
// without a fix does.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private static volatile BDLocation location;

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	/** Sets the fix the device reports from now on (null: no fix). */
	public static void setLocation(BDLocation fix) {
		location = fix;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		final BDLocation fix = currentFix();
		if (fix == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// A client stopped before the fix arrives reports nothing.
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					if (started) {
						l.onReceiveLocation(fix);
					}
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	private static BDLocation currentFix() {
		if (location != null) {
			return location;
		}
		String p = System.getProperty("baidu.location");
		if (p == null || p.trim().length() == 0) {
			return null;
		}
		String[] f = p.split(",");
		return new BDLocation(Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()),
				f.length > 3 ? f[3].trim() : null, f.length > 2 ? f[2].trim() : null);
	}
}
