/*
 * Dialog click handler with an empty body, for a button that should do nothing beyond the dialog's
 * own handling.
 */
package com.lannevio.hs114_p.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

    }
}
