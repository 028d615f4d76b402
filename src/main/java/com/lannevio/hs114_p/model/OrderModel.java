/*
 * Holds one order: ids, number, type, service id and address, service and order times, count,
 * description, price, discount and extra text fields. Each has a getter and setter, and the class
 * can be written through Java serialization. Eleven int constants name order states. No method
 * here reads or sets a state, so callers choose the field that carries one.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class OrderModel implements Serializable {

	/**
	 * Fixed serialization version; changing it makes earlier serialized orders fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The state values run 1 through 11 with no gaps, so each value maps to exactly one name and a
	 * new state given a number in that range would collide with an existing one.
	 */
	public static final int STATE_SERVER = 1;
	public static final int STATE_PRICE = 2;
	public static final int STATE_COMMEBT = 3;
	public static final int STATE_USE_CANCEL_WAITTING = 4;
	public static final int STATE_CANCEL_SUCCESS = 5;
	public static final int STATE_OVER = 6;
	public static final int WITE_TAKE_MONEY = 7;
	public static final int QUICK_ORDER = 8;
	public static final int STATE_UNLINE = 9;
	public static final int STATE_QUERY = 10;
	public static final int STATE_CANCEL_WAITTING = 11;
	private int id;
	private int userid;
	/**
	 * String fields start as empty strings, so a fresh order can be displayed or sent without null
	 * checks; the int and double fields start at 0.
	 */
	private String ordernum = "";
	private int ordertype;
	/**
	 * Spelled sreviceid, as are its accessors, so any mapping by name must use that spelling.
	 */
	private int sreviceid;
	private String sreviceaddress = "";
	private String servicetime = "";
	private int num;
	private String address = "";
	private String orderdec = "";
	private String ordertime = "";
	private String paytime = "";
	private double price;
	private String expansion1 = "";
	private String expansion2 = "";
	private String expansion3 = "";
	/**
	 * The discount is text while price is a double, so combining them needs parsing by the caller;
	 * its accessors are spelled getDiscountPrice and setDiscountPrice.
	 */
	private String discountprice = "";
	private String special = "";
	private int servicetypeid;

	public String getAddress() {
		return address;
	}

	public String getDiscountPrice() {
		return discountprice;
	}

	public String getExpansion1() {
		return expansion1;
	}

	public String getExpansion2() {
		return expansion2;
	}

	public String getExpansion3() {
		return expansion3;
	}

	public int getId() {
		return id;
	}

	public int getNum() {
		return num;
	}

	public String getOrderdec() {
		return orderdec;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public int getOrdertype() {
		return ordertype;
	}

	public String getPaytime() {
		return paytime;
	}

	public double getPrice() {
		return price;
	}

	public String getServicetime() {
		return servicetime;
	}

	public int getServicetypeid() {
		return servicetypeid;
	}

	public String getSpecial() {
		return special;
	}

	public String getSreviceaddress() {
		return sreviceaddress;
	}

	public int getSreviceid() {
		return sreviceid;
	}

	public int getUserid() {
		return userid;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountprice = discountPrice;
	}

	public void setExpansion1(String expansion1) {
		this.expansion1 = expansion1;
	}

	public void setExpansion2(String expansion2) {
		this.expansion2 = expansion2;
	}

	public void setExpansion3(String expansion3) {
		this.expansion3 = expansion3;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setOrderdec(String orderdec) {
		this.orderdec = orderdec;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}

	public void setOrdertype(int ordertype) {
		this.ordertype = ordertype;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setServicetime(String servicetime) {
		this.servicetime = servicetime;
	}

	public void setServicetypeid(int servicetypeid) {
		this.servicetypeid = servicetypeid;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	public void setSreviceaddress(String sreviceaddress) {
		this.sreviceaddress = sreviceaddress;
	}

	public void setSreviceid(int sreviceid) {
		this.sreviceid = sreviceid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

}
