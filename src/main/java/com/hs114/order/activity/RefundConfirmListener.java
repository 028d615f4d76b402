/*
 * Dialog button handler that agrees to cancelling the order by sending the cancel agreement with
 * code 1. It reaches the activity through the owning click listener.
 */
package com.hs114.order.activity;

import android.content.DialogInterface;

class RefundConfirmListener implements DialogInterface.OnClickListener {

  final RefundClickListener owner;

  RefundConfirmListener(RefundClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.sendCancelAgreement(String.valueOf(owner.activity.order.getId()), 1);
  }

}
