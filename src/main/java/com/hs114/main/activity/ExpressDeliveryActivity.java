/*
 * Express-delivery order screen built on OrderActivity2. It takes the shown title and the service
 * code from the menu and requires a non-blank second address before the inherited validation. The
 * trimmed address is copied into the shared address field only when the order bundle is filled.
 */
package com.hs114.main.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.StringUtils;

public class ExpressDeliveryActivity extends OrderActivity2{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expressorder);
		initViews();
		secondAddressEdit = (EditText) findViewById(R.id.shared_orderactivity2_order_input_tel);
		secondAddressEdit.addTextChangedListener(textWatcher);
		cityEdit.setText(menu.getmTitle());
		serviceTypeCode = menu.getmCode();
		bindSecondAddress();
		restoreSavedTel();
	}
	@Override
	protected boolean isInputValid(){
		if (StringUtils.isBlank(secondAddressEdit.getText().toString())) {
			return false;
		} else {
			return super.isInputValid();
		}
		
	}
	@Override
	protected void fillOrderBundle(Bundle bundle){
		// Assigned before delegating, so the parent's bundle filling runs with the current text of
		// the second field.
		address = secondAddressEdit.getText().toString().trim();
		super.fillOrderBundle(bundle);
	}
	
}
