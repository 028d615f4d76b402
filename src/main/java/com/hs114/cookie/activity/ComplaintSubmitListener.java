/*
 * Submit handler for the complaint dialog. It joins the checked box labels into the complaint text
 * and fills in the user, service and order ids from the activity's order. It then sends the
 * complaint as JSON through ComplaintRequest and always dismisses the dialog.
 */
package com.hs114.cookie.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.Complain;

/**
 * 投诉提交按钮监听
 *
 */
class ComplaintSubmitListener implements View.OnClickListener {

	final CookieOrderInfoActivity activity;
	private final CheckBox firstBox;
	private final CheckBox secondBox;
	private final CheckBox thirdBox;
	private final CheckBox fourthBox;
	private final AlertDialog dialog;
	
	ComplaintSubmitListener(CookieOrderInfoActivity activity,
			CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox,
			CheckBox fourthBox, AlertDialog dialog) {
		super();
		this.activity = activity;
		this.firstBox = firstBox;
		this.secondBox = secondBox;
		this.thirdBox = thirdBox;
		this.fourthBox = fourthBox;
		this.dialog = dialog;
	}
	
	/**
	 * Returns true and sets con only when at least one box is checked, and leaves complain
	 * untouched otherwise.
	 */
	private boolean buildComplaint(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, Complain complain) {
		String contents = "";
		// Every label except the fourth gets a trailing comma. With labels A to D, checking the
		// first and third gives "A,C," and checking all four gives "A,B,C,D".
		contents += box1.isChecked() ? box1.getText().toString() + "," : "";
		contents += box2.isChecked() ? box2.getText() + "," : "";
		contents += box3.isChecked() ? box3.getText().toString() + "," : "";
		contents += box4.isChecked() ? box4.getText().toString() : "";
		boolean flag = false;
		if(!"".equals(contents)) {
			complain.setCon(contents);
			flag = true;
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		Complain cpm = new Complain();
		if(buildComplaint(firstBox, secondBox, thirdBox, fourthBox, cpm)) {
			cpm.setUserid(activity.order.getUserid());
			cpm.setServiceid(activity.order.getSreviceid());
			cpm.setOrderid(activity.order.getId());
			Gson g = new Gson();
			String jsonstring = g.toJson(cpm);
			Bundle params = new Bundle();
            params.putString("requestcode", "AddComplaint");
            params.putString("jsonstring", jsonstring);
			// The request runs with a progress indicator, and its reply goes to
			// ComplaintRequest.onResult.
			ComplaintRequest c = new ComplaintRequest(activity, params, true, "http://203.0.113.10:8099/Complaint.aspx");
			activity.executeTask(c);
		}
		// This also runs when nothing is checked, so an empty selection closes the dialog without
		// sending anything.
		dialog.dismiss();	
	}

}
