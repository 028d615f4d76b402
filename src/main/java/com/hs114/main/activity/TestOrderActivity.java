/*
 * Shows test_order_layout and does nothing else.
 */
package com.hs114.main.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.widget.OrderTopRightView;

public class TestOrderActivity extends BaseActivity {
	
	OrderTopRightView topRightView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_order_layout);

	}
}
