/*
 * Forwards a click on a MenuOptionsLayout to its selectListener, passing the row's model.
 */
package com.hs114.main.widget;

import android.view.View;

class MenuOptionsClickListener implements View.OnClickListener {

	final MenuOptionsLayout layout;

	MenuOptionsClickListener(MenuOptionsLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.selectListener.onMenuSelected(layout.model);
	}
}
