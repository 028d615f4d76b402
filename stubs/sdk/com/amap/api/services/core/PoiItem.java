// Stand-in for AMap search's com.amap.api.services.core.PoiItem (the AMap services SDK is not served
// by a registry; see PlaceData): one place found by PoiSearch. getDirection() is, as in AMap, the
// compass direction of the place from the centre of the search bound ("" without a bound).
package com.amap.api.services.core;

public class PoiItem {

	private final String title;
	private final String provinceName;
	private final String cityName;
	private final String cityCode;
	private final String direction;

	public PoiItem(String title, String provinceName, String cityName, String cityCode, String direction) {
		this.title = title;
		this.provinceName = provinceName;
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.direction = direction;
	}

	public String getTitle() {
		return title;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getDirection() {
		return direction;
	}
}
