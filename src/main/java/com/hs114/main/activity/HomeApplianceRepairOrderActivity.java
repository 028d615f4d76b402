/*
 * Home-appliance repair order screen where the brand field leads to a type picker. A reply with
 * RESULT_OK and request code 99 fills brandView from the "appType" extra. Validation requires a
 * non-blank brand before the parent's checks, and filling the order puts the brand into
 * orderDescription before delegating.
 */
package com.hs114.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.StringUtils;

public class HomeApplianceRepairOrderActivity extends OrderActivity2 {
	private TextView brandView = null;

	@Override
	protected void fillOrderBundle(Bundle bundle) {
		orderDescription = StringUtils.concatNonNull("品牌：", brandView.getText().toString().trim());

		super.fillOrderBundle(bundle);
	}

	@Override
	protected boolean isInputValid() {
		if (StringUtils.isBlank(brandView.getText().toString())) {
			return false;
		} else {
			return super.isInputValid();
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		brandView = (TextView) this.findViewById(R.id.order_input_device);
		// The shared textWatcher also watches brandView, so brand edits get the same handling as
		// the other inputs.
		brandView.addTextChangedListener(textWatcher);
		cityEdit.setText(menu.getmDescription());
		serviceTypeCode = menu.getmCode();
		brandView.setOnTouchListener(new NoOpTouchListener(this));
		brandView.setOnTouchListener(new ApplianceTypeTouchListener(this));
	}

	/**
	 * 接收选择的家电类型
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is read only on RESULT_OK with code 99, so a cancelled picker leaves the brand
		// unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == 99) {
			brandView.setText(data.getStringExtra("appType"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeapp);
		initViews();
		restoreSavedTel();
		// Installed after initViews, so it replaces any touch listener already on serviceTimeEdit.
		serviceTimeEdit.setOnTouchListener(new RepairTimeTouchListener(this));
	}
}
