/*
 * Removes the overlay at child index 2 of the layout, then opens the customer-service call dialog.
 * The dialog is hosted by the order info activity's fragmentManager field.
 */
package com.hs114.order.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.AuthHelper;

class ContactDialogListener implements View.OnClickListener {

  final MonthOrderInfoActivity activity;
  private final RelativeLayout layout;

  ContactDialogListener(MonthOrderInfoActivity activity, RelativeLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.removeViewAt(2);
    AuthHelper.showCallServiceDialog(activity.getContext(), activity.fragmentManager);
  }

}
