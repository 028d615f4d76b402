/*
 * Holds one complaint record linking a userid, orderid and serviceid to its text, reply, type and
 * add time, with a getter and setter each; it does not implement Serializable.
 */
package com.lannevio.hs114_p.model;

public class Complain {

	private int id;
	private int userid;
	/**
	 * con has no default and reads as null until set, while every other String field below starts
	 * as an empty string.
	 */
	private String con;
	private String addtime="";
	private String expansion1="";
	private String expansion2="";
	private String expansion3="";
	private String expansion4="";
	private String reply="";
	private String type="";
	/**
	 * orderid and serviceid are plain ints, so an unset one reads as 0, not null.
	 */
	private int orderid;
	private int serviceid;
	/**
	 * Starts at 0; its accessors are spelled getIsNew and setIsNew, so bean-style tools see a
	 * property named isNew rather than isnew.
	 */
	private int isnew=0;
	public String getAddtime() {
		return addtime;
	}
	public String getCon() {
		return con;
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
	public String getExpansion4() {
		return expansion4;
	}
	public int getId() {
		return id;
	}
	public int getIsNew() {
		return isnew;
	}
	public int getOrderid() {
		return orderid;
	}
	public String getReply() {
		return reply;
	}
	public int getServiceid() {
		return serviceid;
	}
	public String getType() {
		return type;
	}
	public int getUserid() {
		return userid;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setCon(String con) {
		this.con = con;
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
	public void setExpansion4(String expansion4) {
		this.expansion4 = expansion4;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsNew(int isnew) {
		this.isnew = isnew;
	}
	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	public void setServiceid(int serviceid) {
		this.serviceid = serviceid;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	
	
}
