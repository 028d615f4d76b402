/*
 * Click handler on the address selection screen that opens the customer-service call dialog. It
 * passes the activity's context and fragment manager to AuthHelper.
 */
package com.hs114.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.lannevio.hs114_p.util.AuthHelper;

/**
 * 点击后弹出客服对话框
 */
class AddressSelBackListener implements OnClickListener {

    final LaundryAddressSelActivity activity;

    AddressSelBackListener(LaundryAddressSelActivity laundryAddressSelActivity) {
	activity = laundryAddressSelActivity;
    }

    @Override
    public void onClick(View v) {
	AuthHelper.showCallServiceDialog(activity.getContext(),
		activity.fragmentManager);
    }

}
