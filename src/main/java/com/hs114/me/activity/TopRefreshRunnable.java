/*
 * Runnable that calls the activity's payWithWeChat on whichever thread runs it.
 */
package com.hs114.me.activity;

class TopRefreshRunnable implements Runnable
{
    TopRefreshRunnable(TopActivity activity)
    {
        this.activity = activity;
    }

    final TopActivity activity;

    @Override
    public void run()
    {
        this.activity.payWithWeChat();
    }
}
