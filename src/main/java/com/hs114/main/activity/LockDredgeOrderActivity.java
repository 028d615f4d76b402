/*
 * Order screen that reuses OrderActivity2's fields and flow with its own layout. It rebinds the
 * views, then fills the city text and service type code from menu and restores the saved phone.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.R;

public class LockDredgeOrderActivity extends OrderActivity2 {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_lock_dredge_order);
		this.initViews();
		//设值
		this.cityEdit.setText(menu.getmTitle());
		serviceTypeCode = menu.getmCode();
		restoreSavedTel();
		serviceTimeEdit.setOnTouchListener(new DredgeTouchListener(this));
	}
	
}
