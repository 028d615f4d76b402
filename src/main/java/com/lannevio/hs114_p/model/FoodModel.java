/*
 * Describes one dish: id, cuisineid, name and image, plus a selected flag, and can be written
 * through Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class FoodModel implements Serializable{
	public int id;
	public int cuisineid;
	public String dishname;
	public String imgurl;
	/**
	 * Unlike the public fields above, the selected flag is private and starts false, so it changes
	 * only through setSelected.
	 */
	private boolean isSelected;
	public int getCuisineid() {
		return cuisineid;
	}
	public String getDishname() {
		return dishname;
	}
	public int getId() {
		return id;
	}
	public String getImgurl() {
		return imgurl;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setCuisineid(int cuisineid) {
		this.cuisineid = cuisineid;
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
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
}
