/*
 * Dialog button listener that asks UPPayAssistEx to install the UnionPay plugin, shows a toast for
 * the success or failure result, and then dismisses the dialog.
 */
package com.hs114.me.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.unionpay.UPPayAssistEx;
import com.lannevio.hs114_p.util.DisplayUtils;

class UnionPayInstallListener implements OnClickListener
{
    UnionPayInstallListener(TopActivity activity)
    {
        this.activity = activity;
    }

    final TopActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (UPPayAssistEx.installUPPayPlugin(this.activity))
        {
            DisplayUtils.showToast("");
        }
        else
        {
            DisplayUtils.showToast("");
        }
        // The dialog is dismissed after either outcome.
        dialog.dismiss();
    }
}
