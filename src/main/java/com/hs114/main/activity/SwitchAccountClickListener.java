/*
 * Positive button of rememberTel's switch-account dialog. It overwrites "correntUserTel" in the
 * vars preferences with the tel captured when the dialog was built, and commits before returning.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.util.PreferencesHelper;

class SwitchAccountClickListener implements DialogInterface.OnClickListener {

    final BaseOrderActivity owner;

    private final String tel;

    SwitchAccountClickListener(BaseOrderActivity owner, String tel) {
        this.owner = owner;
        this.tel = tel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", tel).commit();
    }
}
