/*
 * Dialog button handler for an OrderActivity2. It stores the tel it was built with under
 * "correntUserTel" in the vars preferences and commits synchronously.
 */
package com.hs114.main.activity;

import android.content.DialogInterface;

import com.lannevio.hs114_p.util.PreferencesHelper;

class SaveTelOnClickListener implements DialogInterface.OnClickListener {

    final OrderActivity2 owner;
    private final String tel;

    SaveTelOnClickListener(OrderActivity2 owner, String tel) {
        this.owner = owner;
        this.tel = tel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", tel).commit();
    }
}
