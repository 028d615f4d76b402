/*
 * Receives the wheel with its previous and its new current item index.
 */
package com.fenbetec;

/**
 * 滚轮当前项改变时的回调。
 */
public interface b {

	void a(WheelView wheel, int oldValue, int newValue);
}
