/*
 * Dialog button listener that closes its dialog, whichever button was pressed.
 */
package com.hs114.me.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DialogDismissListener implements OnClickListener
{
    DialogDismissListener(TopActivity activity)
    {
        this.activity = activity;
    }

    final TopActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
