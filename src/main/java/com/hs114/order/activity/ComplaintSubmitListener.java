/*
 * Click handler for the complaint dialog's submit button. It joins the texts of the ticked reason
 * boxes into one string and fills a Complain with it plus the current order's user, service and
 * order ids. It then serialises the Complain with Gson and queues a ComplaintSubmitCallback
 * request through the activity. The dialog is dismissed on every click, whether or not anything
 * was ticked.
 */
package com.hs114.order.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.Complain;

/**
 * 提交投诉
 */
class ComplaintSubmitListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    private final CheckBox checkBox1;
    private final CheckBox checkBox2;
    private final CheckBox checkBox3;
    private final CheckBox checkBox4;
    private final AlertDialog dialog;

    ComplaintSubmitListener(OrderInfoActivity activity, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, AlertDialog dialog) {
        this.activity = activity;
        this.checkBox1 = checkBox;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.dialog = dialog;
    }

    /**
     * Builds the reason text in checkbox order: boxes one to three each add their text and a
     * trailing comma, and box four adds its text with no comma. Example: boxes 1 and 4 ticked with
     * texts A and D give "A,D"; only box 2 ticked with text B gives "B," with the comma kept.
     * Returns false and leaves complain untouched when no box is ticked.
     */
    private boolean fillComplaint(final CheckBox checkBox, final CheckBox checkBox2, final CheckBox checkBox3, final CheckBox checkBox4, final Complain complain) {
        final StringBuilder sb = new StringBuilder();
        String s = checkBox.isChecked() ? (checkBox.getText().toString() + ",") : "";
        final StringBuilder append = sb.append(s);
        if (checkBox2.isChecked()) {
            s = new StringBuilder(String.valueOf(checkBox2.getText().toString())).append(",").toString();
        } else {
            s = "";
        }
        s = append.append(s).toString();
        if (checkBox3.isChecked()) {
            final StringBuilder sb2 = new StringBuilder(String.valueOf(s));
            final String string = checkBox3.getText().toString();
            final String s2 = ",";
            s = sb2.append(string).append(s2).toString();
        }
        final StringBuilder append2 = new StringBuilder(String.valueOf(s));
        String text = "";
        if (checkBox4.isChecked()) {
            text = checkBox4.getText().toString();
        }
        s = append2.append(text).toString();
        if (!"".equals(s)) {
            complain.setCon(s);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        final Complain complain = new Complain();
        if (fillComplaint(checkBox1, checkBox2, checkBox3, checkBox4, complain)) {
            complain.setUserid(activity.order.getUserid());
            complain.setServiceid(activity.order.getSreviceid());
            complain.setOrderid(activity.order.getId());
            final String toJson = new Gson().toJson(complain);
            final Bundle bundle = new Bundle();
            bundle.putString("requestcode", "AddComplaint");
            bundle.putString("jsonstring", toJson);
            // requestcode names the server action and jsonstring carries the serialised complaint;
            // the callback shows the result toast.
            activity.executeTask(new ComplaintSubmitCallback(activity, bundle, true, "http://203.0.113.10:8099/Complaint.aspx"));
        }
        dialog.dismiss();
    }
}
