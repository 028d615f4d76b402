/*
 * Cancel button handler for the switch account dialog. It does nothing itself; the dialog still
 * closes through the standard AlertDialog button behaviour.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 取消按钮，不做处理
 */
class SwitchAccountCancelListener2 implements OnClickListener {
    final LaundryOrderActivity activity;

    SwitchAccountCancelListener2(LaundryOrderActivity laundryOrderActivity) {
	activity = laundryOrderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
