/*
 * Receives the pay password from the password dialog and submits the offline payment. It dismisses
 * the dialog and builds the request from the activity's order id, product type and discount id
 * plus the stored user phone. It then hands a PaySubmitCallback to the activity to run.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.hs114.order.activity.dialog.LoadingDialog;
import com.hs114.order.activity.dialog.PasswordCallback;
import com.lannevio.hs114_p.util.PreferencesHelper;

class PayPasswordCallback implements PasswordCallback {

  final MonthOrderPayActivity activity;
  private final LoadingDialog dialog;

  PayPasswordCallback(MonthOrderPayActivity activity, LoadingDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onPasswordEntered(String password) {
  	
  	dialog.dismiss();
  	
  	Bundle args = new Bundle();
  	args.putCharSequence("Orderid", activity.orderId);
  	args.putCharSequence("Type", activity.productType);
  	args.putCharSequence("vid", activity.discountId);
  	
  	// The phone comes from the vars preferences. If no entry is stored, the default value is sent
  	// as tel instead.
  	String str = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
  	
    args.putCharSequence("tel", str);
    args.putString("pass", password);
    
    activity.executeTask(new PaySubmitCallback(activity, args, true,
    		"http://203.0.113.10:8099/OffLinePay.aspx"));//线下支付
  }

}
