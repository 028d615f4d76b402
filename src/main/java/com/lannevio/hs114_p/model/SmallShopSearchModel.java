/*
 * Serializable category whose id and name are read-only, while num and list can be changed.
 * setList stores the given list reference itself, so later changes to that list show through. Java
 * serialization fails at runtime unless the list's elements are serializable too.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺的商品分类（Canteen.aspx 80512 返回的 {id, name, num, list}），num 为已选数量
 */
public class SmallShopSearchModel implements Serializable{
	private int id;
	private String name;
	private int num;
	private List<SmallSSFragmentPriceModel> list;
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public List<SmallSSFragmentPriceModel> getList() {
		return list;
	}
	public void setList(List<SmallSSFragmentPriceModel> list) {
		this.list = list;
	}
}
