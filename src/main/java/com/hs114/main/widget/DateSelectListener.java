/*
 * Receives the Date picked in DatePopup; the value may be null.
 */
package com.hs114.main.widget;

import java.util.Date;

/**
 * 日期选择器回调接口
 */
public interface DateSelectListener {
	void onDateSelected(Date date);
}
