// Stand-in for AMap search's com.amap.api.services.help.Tip (the AMap services SDK is not served by a
// registry; see core.PlaceData): one input tip, a place's name and its district
// (province + city + district, as AMap gives it).
package com.amap.api.services.help;

public class Tip {

	private final String name;
	private final String district;

	public Tip(String name, String district) {
		this.name = name;
		this.district = district;
	}

	public String getName() {
		return name;
	}

	public String getDistrict() {
		return district;
	}
}
