// Stand-in for AMap search's com.amap.api.services.core.LatLonPoint (the AMap services SDK is not
// served by a registry; see PlaceData): a point, latitude and longitude in degrees.
package com.amap.api.services.core;

public class LatLonPoint {

	private final double latitude;
	private final double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
