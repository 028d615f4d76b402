/*
 * Closes the owning choice dialog when its cancel button is clicked, without notifying the
 * dialog's listener.
 */
package com.hs114.main.dialog;

import android.view.View;

class ChoiceCancelListener implements View.OnClickListener{

	final ChoiceDialog owner;
	
	ChoiceCancelListener(ChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
