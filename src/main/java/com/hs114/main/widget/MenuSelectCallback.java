/*
 * Receives the MenuModel of a MenuOptionsLayout row when that row is clicked.
 */
package com.hs114.main.widget;

import com.lannevio.hs114_p.model.MenuModel;

public interface MenuSelectCallback {
	void onMenuSelected(MenuModel menu);
}
