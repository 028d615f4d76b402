/*
 * Holds one rating entry: who wrote it, which serviceid it concerns, a title and text, three
 * separate float scores and an add time, with a getter and setter each, and can be written through
 * Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class CommentModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String userid;
	private int serviceid;
	/**
	 * These text fields start as empty strings rather than null, so a new instance can be read and
	 * concatenated before being filled; userid and addtime have no default and read as null.
	 */
	private String title = "";
	private String des = "";
	private float score1;
	private float score2;
	private float score3;
	private String addtime;
	private String expansion1 = "";
	/**
	 * Starts as the string "1", not empty, so an instance never given another value reports "1".
	 */
	private String expansion2 = "1";

	public String getAddtime() {
		return addtime;
	}

	public String getDes() {
		return des;
	}

	public String getExpansion1() {
		return expansion1;
	}

	public String getExpansion2() {
		return expansion2;
	}

	public int getId() {
		return id;
	}

	public float getScore1() {
		return score1;
	}

	public float getScore2() {
		return score2;
	}

	public float getScore3() {
		return score3;
	}

	public int getServiceid() {
		return serviceid;
	}

	public String getTitle() {
		return title;
	}

	public String getUserid() {
		return userid;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setExpansion1(String expansion1) {
		this.expansion1 = expansion1;
	}

	public void setExpansion2(String expansion2) {
		this.expansion2 = expansion2;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setScore1(float score1) {
		this.score1 = score1;
	}

	public void setScore2(float score2) {
		this.score2 = score2;
	}

	public void setScore3(float score3) {
		this.score3 = score3;
	}

	public void setServiceid(int serviceid) {
		this.serviceid = serviceid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
