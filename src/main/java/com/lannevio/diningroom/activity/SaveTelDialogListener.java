/*
 * Dialog handler that stores the phone number fixed at construction in the vars preferences under
 * correntUserTel; commit writes it synchronously.
 */
package com.lannevio.diningroom.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.util.PreferencesHelper;

class SaveTelDialogListener implements DialogInterface.OnClickListener {
	final DininglShopOrderActivity activity;
	private final String tel;
	SaveTelDialogListener(DininglShopOrderActivity activity, String tel) {
		this.activity = activity;
		this.tel=tel;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", tel).commit();
	}
}
