/*
 * Shows the laundry order progress screen; it only sets its layout and adds no behaviour of its
 * own.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;

/**
 * 洗衣订单进程界面
 */
public class LaundryProgressActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laundry_order_progress);
	}
}
