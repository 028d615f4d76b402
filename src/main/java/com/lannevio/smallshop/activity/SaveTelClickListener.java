/*
 * Dialog button handler that stores the phone number given at construction under the preference
 * key correntUserTel, written at once with commit.
 */
package com.lannevio.smallshop.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.util.PreferencesHelper;

class SaveTelClickListener implements android.content.DialogInterface.OnClickListener {
	final SmallShopOrderActivity activity;
	private final String tel;

	SaveTelClickListener(SmallShopOrderActivity activity, String tel) {
		this.activity = activity;
		this.tel = tel;
	}

	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		PreferencesHelper.getVarsPrefs().edit()
				.putString("correntUserTel", tel).commit();

	}

}
