/*
 * Receives the value and index confirmed in a titled choice dialog.
 */
package com.hs114.main.dialog;

public interface TitledChoiceListener {
	public void onSelected(String value,int index);
}
