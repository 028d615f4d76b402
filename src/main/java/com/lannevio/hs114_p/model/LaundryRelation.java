/*
 * Serializable item whose name and example are read-only, while count starts at 0 and can be
 * changed locally through setCount.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

/**
 * 洗衣类别下的一项：名称、示例、件数（Laundry.aspx 返回的 laundryrelation）。
 */
public class LaundryRelation implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String example;
	private int count = 0;
	public String getName() {
		return name;
	}
	public String getExample() {
		return example;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
