/*
 * Builds a menu tree. Each node holds a code, title, resource id, price text and description, a
 * single linked MenuModel and a list of further MenuModel nodes. It can be written through Java
 * serialization along with everything it links to. Two string helpers format a node for reading.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;
import java.util.List;

public class MenuModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mCode = null;
	private String mTitle = null;
	private int mResID = 0;
	private String price = null;
	private String mDescription = null;

	private MenuModel mMeunModel = null;

	private List<MenuModel> menus = null;

	public List<MenuModel> getMenus() {
		return menus;
	}

	public String getPrice() {
		return price;
	}

	public String getmCode() {
		return mCode;
	}

	public String getmDescription() {
		return mDescription;
	}

	public MenuModel getmMeunModel() {
		return mMeunModel;
	}

	public int getmResID() {
		return mResID;
	}

	public String getmTitle() {
		return mTitle;
	}

	/**
	 * menus must be set first, because size() is called on it; for code "a", title "b" and three
	 * entries it returns mCode:a;mTitle:b;menus:3.
	 */
	public String mToString1() {
		return "mCode:" + getmCode() + ";mTitle:" + getmTitle() + ";menus:"
				+ menus.size();
	}

	/**
	 * Null fields print as the text null rather than failing, since string concatenation converts
	 * them.
	 */
	public String mToString2() {
		return "mCode:" + getmCode() + ";mTitle:" + getmTitle() + ";mResID:"
				+ getmResID() + ";mDescription:" + getmDescription();
	}

	public void setMenus(List<MenuModel> menus) {
		this.menus = menus;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setmCode(String mCode) {
		this.mCode = mCode;
	}

	public void setmDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public void setmMeunModel(MenuModel mMeunModel) {
		this.mMeunModel = mMeunModel;
	}

	public void setmResID(int mResID) {
		this.mResID = mResID;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

}
