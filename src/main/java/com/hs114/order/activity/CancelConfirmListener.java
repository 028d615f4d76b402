/*
 * Confirm handler of the complaint dialog: joins the texts of the checked boxes and wraps them
 * with the order's user, service and order ids in a Complain object. The object is submitted as
 * JSON through the activity's executeTask. The dialog is dismissed whether or not anything was
 * sent.
 */
package com.hs114.order.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.Complain;

/**
 * 提交投诉（包月订单）
 */
class CancelConfirmListener implements View.OnClickListener {
    final MonthOrderInfoActivity activity;
    private final CheckBox[] checkBoxes;
    private final AlertDialog dialog;

    CancelConfirmListener(MonthOrderInfoActivity activity, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, AlertDialog dialog) {
        this.activity = activity;
        this.checkBoxes = new CheckBox[] { checkBox, checkBox2, checkBox3, checkBox4 };
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StringBuilder con = new StringBuilder();
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                // The comma goes only between entries: the first and third boxes checked, with
                // texts A and C, give A,C.
                con.append(con.length() > 0 ? "," : "").append(checkBox.getText().toString());
            }
        }
        // With no box checked, nothing is submitted.
        if (con.length() > 0) {
            Complain complain = new Complain();
            complain.setCon(con.toString());
            complain.setUserid(activity.order.getUserid());
            complain.setServiceid(activity.order.getSreviceid());
            complain.setOrderid(activity.order.getId());
            Bundle bundle = new Bundle();
            bundle.putString("requestcode", "AddComplaint");
            bundle.putString("jsonstring", new Gson().toJson(complain));
            activity.executeTask(new SubmitFeedbackCallback(activity, bundle, true, "http://203.0.113.10:8099/Complaint.aspx"));
        }
        dialog.dismiss();
    }
}
