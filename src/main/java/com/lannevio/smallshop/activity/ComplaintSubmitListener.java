/*
 * Serves as the submit button of the complaint dialog: it joins the checked reason boxes into one
 * string and, if any are checked, builds a Complain with the order's user, service and order ids,
 * serialises it to JSON and sends it as an AddComplaint request.
 */
package com.lannevio.smallshop.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.Complain;

class ComplaintSubmitListener implements View.OnClickListener {

	final SmallShopOrderInfoActivity activity;
	
	private final AlertDialog dialog;
	private final CheckBox reasonBox1;
	private final CheckBox reasonBox2;
	private final CheckBox reasonBox3;
	private final CheckBox reasonBox4;
	
	ComplaintSubmitListener(SmallShopOrderInfoActivity context, CheckBox reasonBox1, CheckBox reasonBox2, CheckBox reasonBox3, CheckBox reasonBox4, AlertDialog dialog) {
		this.activity = context;
		
		this.reasonBox1 = reasonBox1;
		this.reasonBox2 = reasonBox2;
		this.reasonBox3 = reasonBox3;
		this.reasonBox4 = reasonBox4;
		
		this.dialog = dialog;
	}
	
	/**
	 * Returns false and leaves complain untouched when no box is checked.
	 */
	private boolean fillComplaint(CheckBox reasonBox1, CheckBox reasonBox2,
			CheckBox reasonBox3, CheckBox reasonBox4, Complain complain) {
		boolean has = true;
		String reasonString = "";
		// Boxes 1 to 3 append a trailing comma and box 4 does not, so checking boxes 1 and 3 with
		// texts A and C gives "A,C," while checking only box 4 with text D gives "D".
		reasonString += reasonBox1.isChecked() ? reasonBox1.getText().toString() + "," : "";
		reasonString += reasonBox2.isChecked() ? reasonBox2.getText() + "," : "";
		reasonString += reasonBox3.isChecked() ? reasonBox3.getText().toString() + "," : "";
		reasonString += reasonBox4.isChecked() ? reasonBox4.getText().toString() : "";
		
		if(!"".equals(reasonString))complain.setCon(reasonString);
		else {has = false;}
		
		return has;
	}

	@Override
	public void onClick(View v) {
		Complain complain = new Complain();
		if(fillComplaint(reasonBox1, reasonBox2, reasonBox3, reasonBox4, complain)) {
			complain.setUserid(activity.order.getUserid());
			complain.setServiceid(activity.order.getSreviceid());
			complain.setOrderid(activity.order.getId());
			String complainJson = new Gson().toJson(complain);
			
			Bundle params = new Bundle();
			params.putString("requestcode", "AddComplaint");
			params.putString("jsonstring", complainJson);
			activity.executeTask(new ComplaintRequestTask(activity, params, true, "http://203.0.113.10:8099/Complaint.aspx"));
		}
		// The dialog closes in every case, so with nothing checked it just closes without sending.
		dialog.dismiss();
	}

}
