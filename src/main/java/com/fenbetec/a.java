/*
 * Adapts an array for the wheel: items are counted, each element becomes its toString text, and a
 * null array is treated as empty.
 */
package com.fenbetec;

/**
 * 滚轮的数组适配器：按下标给出每一项的文字。
 */
public class a<T> {

	private final T[] items;

	public a(T[] items) {
		this.items = items;
	}

	/** 项数 */
	int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	/** 第 index 项的文字，越界为 null */
	String getItem(int index) {
		if (index < 0 || index >= getItemsCount() || items[index] == null) {
			return null;
		}
		return items[index].toString();
	}
}
