/*
 * Reports the owner's stored answer to its listener, then dismisses: 1, 0, or -1 if nothing was
 * picked.
 */
package com.hs114.main.dialog;

import android.view.View;

class YesNoConfirmListener implements View.OnClickListener{

	final YesNoDialog owner;
	
	YesNoConfirmListener(YesNoDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.listener.onSelected(owner.selectedValue);
		owner.dismiss();
	}

}
