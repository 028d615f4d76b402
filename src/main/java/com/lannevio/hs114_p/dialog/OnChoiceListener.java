/*
 * Callback through which SingleChoiceDialog reports the index of the chosen string to its host
 * activity.
 */
package com.lannevio.hs114_p.dialog;

public interface OnChoiceListener {
	void onChoiceSelected(int index);
}
