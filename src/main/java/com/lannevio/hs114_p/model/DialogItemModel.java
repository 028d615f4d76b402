/*
 * Represents one selectable entry of a dialog: its text, an optional type code and a selected flag
 * that starts false. It can be written through Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class DialogItemModel implements Serializable {

	private String sContent;
	private String typeCode;
	private boolean isSelect;

	/**
	 * With this constructor typeCode stays null; there is no no-argument constructor, so a content
	 * argument must always be passed.
	 */
	public DialogItemModel(String sContent) {
		this.sContent = sContent;
	}

	public DialogItemModel(String sContent, String typeCode) {
		this.sContent = sContent;
		this.typeCode = typeCode;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public String getsContent() {
		return sContent;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public void setsContent(String sContent) {
		this.sContent = sContent;
	}

}
