/*
 * RadioGroup calls this with itself and the id of the newly checked button, after the other
 * buttons are unchecked.
 */
package com.lannevio.hs114_p.widget;

/**
 * 选中项改变时由 {@link RadioGroup} 回调。
 */
public interface OnRadioCheckedListener {

	void onCheckedChanged(RadioGroup group, int checkedId);
}
