/*
 * Receives the date and time text built by DateStringPopup on confirm.
 */
package com.hs114.main.widget;

public interface StringSelectCallback {
	void onStringSelected(String reservaTime);
}
