/*
 * Dismisses the titled choice dialog on cancel without reporting any selection to its listener.
 */
package com.hs114.main.dialog;

import android.view.View;

class TitledCancelListener implements View.OnClickListener{

	final TitledChoiceDialog owner;
	
	TitledCancelListener(TitledChoiceDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
