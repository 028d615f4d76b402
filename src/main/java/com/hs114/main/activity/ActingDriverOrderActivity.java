/*
 * Order screen on top of OrderActivity2 that collects a second address in the field reusing the
 * phone-number layout id. That address must be non-blank before the inherited validation runs. The
 * service-time input handler is chosen by the menu code. The time popup is sized from the full
 * screen metrics and anchored at the bottom centre of the order container.
 */
package com.hs114.main.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.hs114.main.widget.DateTimePopup;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.StringUtils;

public class ActingDriverOrderActivity extends OrderActivity2{

	@Override
	protected void showServiceTimePopup(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int w = dm.widthPixels;
		int h = dm.heightPixels;
		// The trailing numeric arguments go to DateTimePopup unchanged, and the menu code is
		// passed along so the popup can depend on the service.
		DateTimePopup popup = new DateTimePopup(getContext(), menu.getmCode(), w, h, "服务时间", new ActingDriverDateListener(this), 0, 30, 1, 23, 2);
		popup.showAtLocation((View) findViewById(R.id.order_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actingdriver);
		initViews();
		secondAddressEdit = (EditText) findViewById(R.id.shared_orderactivity2_order_input_tel);
		secondAddressEdit.addTextChangedListener(textWatcher);
		bindSecondAddress();
		setFocusListener(new ActingDriverDialogListener(this));
		restoreSavedTel();
		// Only codes "70" and "60" get a touch handler here; any other code leaves serviceTimeEdit
		// without one from this method.
		if (menu.getmCode().equals("70")){
			serviceTimeEdit.setOnTouchListener(new ActingDriverTouchListener(this));
		}else if(menu.getmCode().equals("60")){
			serviceTimeEdit.setOnTouchListener(new OrderDateHost(this));
		}
	}
	@Override
	protected boolean isInputValid(){
		if (StringUtils.isBlank(secondAddressEdit.getText().toString().trim())) {
			return false;
		} else {
			// address is assigned only when this non-blank path is taken, so the parent check sees
			// the trimmed second-field text.
			address = secondAddressEdit.getText().toString().trim();
			return super.isInputValid();
		}

	}
}
