/*
 * Click listener that closes the shopping cart screen by finishing the ShopCarActivity it was
 * built with.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

/**
 * 关闭当前界面按钮监听器
 * 
 */
class CloseClickListener3 implements View.OnClickListener {

	final ShopCarActivity activity;

	CloseClickListener3(ShopCarActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
