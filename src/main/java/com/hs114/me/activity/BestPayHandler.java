/*
 * Receives the outcome from BestPayRunnable on the handler's thread. A what of 0 launches the Best
 * Pay plugin with the parameter table carried in obj, a what of -1 shows a toast, and any other
 * what is ignored.
 */
package com.hs114.me.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bestpay.plugin.Plugin;

import java.util.Hashtable;

class BestPayHandler extends Handler
{
    BestPayHandler(BestPayCallback owner)
    {
        super();
        this.owner = owner;
    }

    final BestPayCallback owner;

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                // BestPayRunnable sets obj to the same params table it sent to the server, and
                // only in the what 0 case.
                @SuppressWarnings("unchecked")
                Hashtable<String, String> table = (Hashtable<String, String>) msg.obj;
                Plugin.pay(this.owner.activity, table);
                break;
            case -1:
                Toast.makeText(this.owner.activity, "", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

}
