/*
 * Holds one record of display and pricing data as plain fields with a getter and setter each, and
 * can be written through Java serialization. No method checks or converts a value, so every rule
 * on these values lies with the callers that fill and read it.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class ActiveModel implements Serializable {

	/**
	 * Fixed version number for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String url;
	/**
	 * 商品总数
	 */
	private int typenum;
	/**
	 * 最小金额
	 */
	private float lowpice;
	/**
	 * Kept apart from lowpice; no code here ties the two floats together, so neither is checked
	 * against the other.
	 */
	private float price;
	private String imgurl;
	private String dec;
	private String advertid;
	private String uptime;
	private String expiretime;
	private String expansion1;

	public String getAdvertid() {
		return advertid;
	}

	public String getDec() {
		return dec;
	}

	public String getExpansion1() {
		return expansion1;
	}

	public String getExpiretime() {
		return expiretime;
	}

	public int getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public float getLowpice() {
		return lowpice;
	}

	public float getPrice() {
		return price;
	}

	public int getTypenum() {
		return typenum;
	}

	public String getUptime() {
		return uptime;
	}

	public String getUrl() {
		return url;
	}

	public void setAdvertid(String advertid) {
		this.advertid = advertid;
	}

	public void setDec(String dec) {
		this.dec = dec;
	}

	public void setExpansion1(String expansion1) {
		this.expansion1 = expansion1;
	}

	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setLowpice(float lowpice) {
		this.lowpice = lowpice;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setTypenum(int typenum) {
		this.typenum = typenum;
	}

	public void setUptime(String uptime) {
		this.uptime = uptime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
