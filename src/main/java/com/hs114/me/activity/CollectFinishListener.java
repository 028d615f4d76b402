/*
 * Click handler that finishes the favourites screen without setting a result.
 */
package com.hs114.me.activity;

import android.view.View;

class CollectFinishListener implements View.OnClickListener {
    final CollectActivity activity;

    CollectFinishListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
