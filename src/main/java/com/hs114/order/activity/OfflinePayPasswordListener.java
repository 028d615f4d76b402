/*
 * Receives the password typed into the offline pay dialog and closes that dialog. It then sends an
 * offline payment request built from the activity's order id, discount id, the stored user
 * telephone and the password. PayResultCallback handles the reply.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.hs114.order.activity.dialog.LoadingDialog;
import com.hs114.order.activity.dialog.PasswordCallback;
import com.lannevio.hs114_p.util.PreferencesHelper;

class OfflinePayPasswordListener implements PasswordCallback {
    final PayActivity activity;
    private final LoadingDialog dialog;

    OfflinePayPasswordListener(PayActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.dialog = loadingDialog;
    }

    @Override
    public void onPasswordEntered(final String password) {
        // The dialog is dismissed before the request is queued.
        dialog.dismiss();
        final Bundle parameters = new Bundle();
        parameters.putCharSequence("Orderid", activity.orderId);
        parameters.putCharSequence("", activity.discountId);
        parameters.putCharSequence("", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
        parameters.putString("pass", password);
        activity.executeTask(new PayResultCallback(activity, parameters, true, "http://203.0.113.10:8099/OffLinePay.aspx"));
    }
}
