/*
 * Id and name pair with getters only; the fields are filled from outside the class.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

/**
 * 区域（Canteen.aspx 80517 返回的 {id, name}）
 */
public class AreaModel implements Serializable{
	private int id;
	private String name;
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
