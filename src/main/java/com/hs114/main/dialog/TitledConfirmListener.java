/*
 * On confirm, passes the owner's stored value and index to its listener, then dismisses; unpicked
 * values stay null and zero.
 */
package com.hs114.main.dialog;

import android.view.View;

class TitledConfirmListener implements View.OnClickListener{

	final TitledChoiceDialog owner;
	
	TitledConfirmListener(TitledChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.listener.onSelected(owner.selectedValue,owner.selectedIndex);
		owner.dismiss();
	}

}
