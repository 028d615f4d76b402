package com.hs114.cookie.picker;

/**
 * Callback for ValuePickerDialog's confirm button, with both index and label.
 */
public interface ConfirmedListener {

	/**
	 * 选择对话框的确定按钮被点击时调用
	 * @param selectedIndex 选项的下标
	 * @param selectedText 选项的内容
	 */
	void onConfirmed(int selectedIndex, String selectedText);
}
