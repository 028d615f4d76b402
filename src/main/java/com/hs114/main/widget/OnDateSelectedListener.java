package com.hs114.main.widget;

/**
 * PopupWindow事件回调
 * 
 */
public interface OnDateSelectedListener {

	/**
	 * 确认按钮返回事件
	 * 
	 * @param date
	 *            选择的日期时间文本
	 */
	void onDateSelected(String date);

}
