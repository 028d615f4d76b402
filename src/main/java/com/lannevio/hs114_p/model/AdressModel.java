/*
 * Serializable value object with getters only; nothing in the class assigns its fields, so they
 * are filled from outside, for example by reflection-based parsing.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

/**
 * 洗衣服务地址：城市、区域、小区及负责的服务 id（Laundry.aspx 3002）。
 */
public class AdressModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String city;
	private String area;
	private String village;
	private int serviceid;
	public String getCity() {
		return city;
	}
	public String getArea() {
		return area;
	}
	public String getVillage() {
		return village;
	}
	public int getServiceid() {
		return serviceid;
	}
}
