/*
 * Laundry order screen that uses the BaseOrderActivity form unchanged. After super.onCreate reads
 * the menu, it sets activity_order_wash and binds the shared views, so that layout must contain
 * every base_order id that bindViews looks up.
 */
package com.hs114.main.activity;

import com.lannevio.hs114_p.R;
import android.os.Bundle;

import java.util.List;

/**
 * 洗衣页面
 *
 */
public class WashOrderActivity extends BaseOrderActivity{

	private String selectedText = null;

	private String[] serviceNames = null;
	private String[] serviceValues = null;
	private List<String> serviceNameList = null;
	private List<String> serviceValueList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_wash);

		bindViews();

	}
}
