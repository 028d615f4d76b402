/*
 * Receives broadcasts for MainActivity and acts only on the one action string below, reading the
 * currentCity extra from the intent; every other action is ignored.
 */
package com.lannevio.hs114_p.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AddressBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public AddressBroadcastReceiver(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.lannevio.hs114_p.activity.MainActivity.AddressBReceiver".equals(intent.getAction())) {
        	intent.getStringExtra("currentCity");
        }
    }

}
