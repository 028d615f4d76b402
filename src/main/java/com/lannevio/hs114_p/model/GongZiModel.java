/*
 * Holds one record tied to an order by orderid and ordernum, with its order type, pay type, a
 * price, and pay and wage times as strings. It can be written through Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class GongZiModel implements Serializable{

	private int id;
	private int orderid;
	private String ordernum;
	private int ordertype;
	/**
	 * Price is a double, so amounts such as 0.1 are stored in binary and may not add up exactly;
	 * the time fields are plain strings with no parsing here.
	 */
	private double price;
	private String paytime;
	private int paytype;
	private String wagetime;
	public int getId() {
		return id;
	}
	public int getOrderid() {
		return orderid;
	}
	public String getOrdernum() {
		return ordernum;
	}
	public int getOrdertype() {
		return ordertype;
	}
	public String getPaytime() {
		return paytime;
	}
	public int getPaytype() {
		return paytype;
	}
	public double getPrice() {
		return price;
	}
	public String getWagetime() {
		return wagetime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}
	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}
	public void setOrdertype(int ordertype) {
		this.ordertype = ordertype;
	}
	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}
	public void setPaytype(int paytype) {
		this.paytype = paytype;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setWagetime(String wagetime) {
		this.wagetime = wagetime;
	}
	
}
