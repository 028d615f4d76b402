/*
 * Reports a count together with a signed step such as +1 or -1.
 */
package com.hs114.main.widget;

/**
 * 数量改变回调接口
 */
public interface CountChangeCallback {

	void onCountChanged(int count, int amount);
}
