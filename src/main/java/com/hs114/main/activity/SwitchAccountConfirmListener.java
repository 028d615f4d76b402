/*
 * Confirm handler for the switch account dialog. It stores the given phone number under the
 * correntUserTel preference key, and commit writes synchronously, so the value is saved before the
 * dialog closes.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.lannevio.hs114_p.util.PreferencesHelper;

/**
 * 点击按钮事件处理类
 */
class SwitchAccountConfirmListener implements OnClickListener {
    final LaundryOrderActivity activity;
    private final String tel;

    SwitchAccountConfirmListener(LaundryOrderActivity laundryOrderActivity, String tel) {
	activity = laundryOrderActivity;
	this.tel = tel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", tel).commit();
    }

}
