/*
 * Receives the yes/no answer: 1, 0, or -1 when none was checked.
 */
package com.hs114.main.dialog;

public interface YesNoListener {
	public void onSelected(int value);
}
