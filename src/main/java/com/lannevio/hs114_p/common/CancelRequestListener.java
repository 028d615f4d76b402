/*
 * Cancels the request when its progress dialog is cancelled. true interrupts the background
 * thread, and AsyncTask then runs onCancelled instead of onPostExecute.
 */
package com.lannevio.hs114_p.common;

import android.content.DialogInterface;

class CancelRequestListener implements DialogInterface.OnCancelListener {
    final RequestTask task;

    CancelRequestListener(RequestTask a) {
        this.task = a;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        this.task.cancel(true);
    }

}
