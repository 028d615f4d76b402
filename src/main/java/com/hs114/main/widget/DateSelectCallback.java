/*
 * Receives the Date picked in DateTimePopup, or null when no slot matched.
 */
package com.hs114.main.widget;

import java.util.Date;

/**
 * 日期选择器回调接口
 */
public interface DateSelectCallback {
	void onDateSelected(Date date);
}
