/*
 * Dialog button handler that closes MainActivity whenever the button it is attached to is pressed,
 * whatever its index.
 */
package com.lannevio.hs114_p.activity;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
