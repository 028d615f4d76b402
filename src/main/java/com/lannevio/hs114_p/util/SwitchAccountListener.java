/*
 * Confirm-button handler for the switch-account prompt: it overwrites the stored correntUserTel
 * with the phone number captured when the prompt was built.
 */
package com.lannevio.hs114_p.util;

import android.content.DialogInterface;

class SwitchAccountListener implements DialogInterface.OnClickListener {
	
	private final String tel;
	
	SwitchAccountListener(String tel) {
		this.tel = tel;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		PreferencesHelper.getVarsPrefs().edit()
					.putString("correntUserTel", tel).commit();
	}

}
