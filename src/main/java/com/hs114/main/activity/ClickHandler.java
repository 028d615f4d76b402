/*
 * Callback contract for a click action that takes no view argument.
 */
package com.hs114.main.activity;

public interface ClickHandler {
	void onClick();
}
