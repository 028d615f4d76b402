// Stand-in for AMap search's com.amap.api.services.core.AMapException (the AMap services SDK is not
// served by a registry; see PlaceData). Thrown for a request the service refuses.
package com.amap.api.services.core;

public class AMapException extends Exception {

	public AMapException(String message) {
		super(message);
	}
}
