/*
 * Dismisses the info dialog when its close button is clicked.
 */
package com.hs114.main.dialog;

import android.view.View;

/**
 * 关闭事件监听类
 *
 */
class InfoCloseListener implements View.OnClickListener{

	final InfoDialog owner;
	
	InfoCloseListener(InfoDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
