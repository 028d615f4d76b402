/*
 * Groups a start and end string, an int type and a list of SmallSSFragmentPriceModel entries with
 * accessors, and can be written through Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;
import java.util.List;

public class ActivityModel implements Serializable{
	private int id;
	private String stime;
	private String etime;
	private int type;
	/**
	 * Stays null until setList is called; the setter keeps the caller's list itself, so later
	 * changes to that list show here.
	 */
	private List<SmallSSFragmentPriceModel> list; 
	private int getId() {
		return id;
	}
	public String getEtime() {
		return etime;
	}
	public List<SmallSSFragmentPriceModel> getList() {
		return list;
	}
	public String getStime() {
		return stime;
	}
	public int getType() {
		return type;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setList(List<SmallSSFragmentPriceModel> list) {
		this.list = list;
	}
	public void setStime(String stime) {
		this.stime = stime;
	}
	public void setType(int type) {
		this.type = type;
	}
	
}
