/*
 * Click handler that re-enables the sold, discount and time sort buttons of its fragment, undoing
 * whichever one a sort disabled.
 */
package com.lannevio.diningroom.cart;

import android.view.View;

//恢复所有的可选中按钮
class EnableAllClickListener implements View.OnClickListener{
	
	final DiningHallFragment fragment;
	
	EnableAllClickListener(DiningHallFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		fragment.soldButton.setEnabled(true);
		fragment.discountButton.setEnabled(true);
		fragment.timeButton.setEnabled(true);
	}
}
