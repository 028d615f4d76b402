/*
 * Receives the value and span index confirmed in a choice dialog.
 */
package com.hs114.main.dialog;

public interface ChoiceListener {
	public void onSelected(String value,int index);
}
