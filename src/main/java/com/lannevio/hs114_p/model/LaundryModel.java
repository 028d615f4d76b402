/*
 * Holds a named entry with a string id, a count starting at 0 and a list of LaundryRelation items
 * that is null until set. It can be written through Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;
import java.util.List;

public class LaundryModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed code value shared by all instances and readable without one; being static, it is not
	 * written as part of a serialized instance.
	 */
	public final static String CODE="11";
	private String name;
	private String id;
	private int count = 0;
	private List<LaundryRelation> laundryrelation = null;
	public int getCount() {
		return count;
	}
	public String getId() {
		return id;
	}
	public List<LaundryRelation> getLaundryrelation() {
		return laundryrelation;
	}
	public String getName() {
		return name;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLaundryrelation(List<LaundryRelation> laundryrelation) {
		this.laundryrelation = laundryrelation;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
