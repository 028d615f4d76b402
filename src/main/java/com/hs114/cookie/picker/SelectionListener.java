package com.hs114.cookie.picker;

/**
 * Callback for ItemPickerDialog's confirm button.
 */
public interface SelectionListener {

	/**
	 * 选项被选择时调用
	 * @param selected 选项的下标
	 */
	void onSelected(int selected);
}
