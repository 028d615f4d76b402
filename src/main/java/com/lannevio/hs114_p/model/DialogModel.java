/*
 * Bundles a dialog title with the list of DialogItemModel entries shown under it, and can be
 * written through Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DialogModel implements Serializable {
	private String mTitle;
	private ArrayList<DialogItemModel> dataArrayList;

	public ArrayList<DialogItemModel> getDataArrayList() {
		return dataArrayList;
	}

	public String getmTitle() {
		return mTitle;
	}

	/**
	 * Keeps the caller's list itself rather than a copy.
	 */
	public void setDataArrayList(ArrayList<DialogItemModel> dataArrayList) {
		this.dataArrayList = dataArrayList;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

}
