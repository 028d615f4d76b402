/*
 * Closes the yes/no dialog on cancel; its listener is not called.
 */
package com.hs114.main.dialog;

import android.view.View;

class YesNoCancelListener implements View.OnClickListener{

	final YesNoDialog owner;
	
	YesNoCancelListener(YesNoDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
