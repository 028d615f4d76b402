/*
 * Closes the extended choice dialog on a cancel click without calling its listener at all.
 */
package com.hs114.main.dialog;

import android.view.View;

class ExtendedCancelListener implements View.OnClickListener{

	final ExtendedChoiceDialog owner;
	
	ExtendedCancelListener(ExtendedChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
