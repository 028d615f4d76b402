/*
 * Pairs a dish name and image address with its own id and a serviceid, and can be written through
 * Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class ChiefModel implements Serializable {
	/**
	 * The fields are public as well as having accessors, so code can change them without going
	 * through the setters.
	 */
	public int id;
	public int serviceid;
	public String dishname;
	public String imgurl;

	public String getDishname() {
		return dishname;
	}

	public int getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public int getServiceid() {
		return serviceid;
	}

	public void setDishname(String dishname) {
		this.dishname = dishname;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setServiceid(int serviceid) {
		this.serviceid = serviceid;
	}

}
