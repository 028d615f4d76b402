/*
 * Receives the zero-based row confirmed in the list dialog.
 */
package com.hs114.main.dialog;

public interface ListChoiceListener{
	public void onSelected(int position);
}
