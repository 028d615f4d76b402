/*
 * Receives the value and index confirmed in the extended choice dialog.
 */
package com.hs114.main.dialog;

public interface ExtendedChoiceListener {
	public void onSelected(String value,int index);
}
