/*
 * Click handler for the right-hand button of the address selection top bar. A click simply
 * finishes the activity without setting a result.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 顶部栏右侧关闭点击事件处理类
 */
class AddressSelRightListener implements OnClickListener {

    final LaundryAddressSelActivity activity;

    AddressSelRightListener(LaundryAddressSelActivity laundryAddressSelActivity) {
	activity = laundryAddressSelActivity;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }

}
