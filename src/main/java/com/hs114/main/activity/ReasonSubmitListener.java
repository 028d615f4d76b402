/*
 * Submits a complaint from the reason dialog on the order-info screen. The labels of the checked
 * boxes become the complaint text, and the current order supplies the user, service and order ids.
 * The complaint is then sent as JSON through a ComplaintRequest, and the dialog closes either way.
 */
package com.hs114.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.Complain;

class ReasonSubmitListener implements OnClickListener {
    final LaundryOrderInfoActivity activity;
    private final CheckBox checkBox1;
    private final CheckBox checkBox2;
    private final CheckBox checkBox3;
    private final CheckBox checkBox4;
    private final AlertDialog dialog;

    ReasonSubmitListener(LaundryOrderInfoActivity laundryOrderInfoActivity, CheckBox cb1, CheckBox cb2,
	    CheckBox cb3, CheckBox cb4, AlertDialog dialog) {
	activity = laundryOrderInfoActivity;
	checkBox1 = cb1;
	checkBox2 = cb2;
	checkBox3 = cb3;
	checkBox4 = cb4;
	this.dialog = dialog;
    }

    /**
     * Joins the checked labels with commas and returns false when none is checked. Labels from the
     * first three boxes keep a trailing comma: boxes 1 and 3 labelled A and C give "A,C,", while
     * box 4 alone gives "D".
     */
    private boolean fillComplaint(CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4,
	    Complain c) {
	String resons = "";
	resons += checkBox1.isChecked() ? checkBox1.getText().toString() + "," : "";
	resons += checkBox2.isChecked() ? checkBox2.getText() + "," : "";
	resons += checkBox3.isChecked() ? checkBox3.getText().toString() + "," : "";
	resons += checkBox4.isChecked() ? checkBox4.getText().toString() : "";

	if (!"".equals(resons)) {
	    c.setCon(resons);
	    return true;
	} else {
	    return false;
	}
    }

    @Override
    public void onClick(View v) {

	Complain c = new Complain();
	if (fillComplaint(checkBox1, checkBox2, checkBox3, checkBox4, c)) {

	    c.setUserid(activity.order.getUserid());
	    c.setServiceid(activity.order.getSreviceid());
	    c.setOrderid(activity.order.getId());

	    Gson gson = new Gson();

	    String result = gson.toJson(c);

	    Bundle bundle = new Bundle();
	    // The request code and the JSON body travel to the task inside this bundle.
	    bundle.putString("requestcode", "AddComplaint");
	    bundle.putString("jsonstring", result);
	    activity.executeTask(new ComplaintRequest(activity, bundle, true, "http://203.0.113.10:8099/Complaint.aspx"));
	}
	// Runs even when nothing is checked, so an empty choice sends nothing and just closes the
	// dialog.
	dialog.dismiss();
    }
}
