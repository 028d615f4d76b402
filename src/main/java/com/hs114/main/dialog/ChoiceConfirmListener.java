/*
 * Handles the confirm click: passes the dialog's stored value and index to its listener, then
 * dismisses the dialog.
 */
package com.hs114.main.dialog;

import android.view.View;

class ChoiceConfirmListener implements View.OnClickListener{

	final ChoiceDialog owner;
	
	ChoiceConfirmListener(ChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.listener.onSelected(owner.selectedValue,owner.selectedIndex);
		owner.dismiss();
	}

}
