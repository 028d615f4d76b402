/*
 * On a confirm click, reports the owner's stored value and index to its listener and then
 * dismisses the dialog.
 */
package com.hs114.main.dialog;

import android.view.View;

class ExtendedConfirmListener implements View.OnClickListener{

	final ExtendedChoiceDialog owner;
	
	ExtendedConfirmListener(ExtendedChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.listener.onSelected(owner.selectedValue,owner.selectedIndex);
		owner.dismiss();
	}

}
