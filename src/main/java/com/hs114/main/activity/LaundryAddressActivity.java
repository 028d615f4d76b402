/*
 * Lets the user build a pickup address from an area, a village and free-text detail, then hands it
 * back to the caller. Touching the area or village field opens LaundryAddressSelActivity. The
 * touch handler records in type which field the picked AdressModel should fill, and
 * onActivityResult reads that flag. The OK button returns the model's service id and the joined
 * address text.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.AdressModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.widget.ActionBar;

public class LaundryAddressActivity extends BaseActivity implements OnClickListener, OnTouchListener {

	private AdressModel mAdressModel;

	private EditText etArea;

	private EditText etVillage;

	private EditText etDetail;

	private Button btnOk;

	private int type = 0;

	public void initViews() {
		actionBar = (ActionBar) findViewById(R.id.actionbar_laundry);
		actionBar.setTitle("取件地址");
		actionBar.setRightIconAction(R.drawable.icon_call_btn, new ContactPickClickListener(this));
		actionBar.setLeftIconAction(R.drawable.back_arrow_btn, new AddressFinishClickListener(this));
		etArea = (EditText) findViewById(R.id.et_laundry_area);
		etVillage = (EditText) findViewById(R.id.et_laundry_village);
		etDetail = (EditText) findViewById(R.id.et_laundry_detail_address);
		btnOk = (Button) findViewById(R.id.btn_laundry_ok);
		etArea.setOnTouchListener(this);
		etVillage.setOnTouchListener(this);
		btnOk.setOnClickListener(this);
		// Without key listeners the two picker fields accept no typed input, so their text only
		// ever comes from picker results.
		etArea.setKeyListener(null);
		etVillage.setKeyListener(null);
	}

	/**
	 * type travels as the "type" extra. area is empty for an area pick and holds the chosen area
	 * for a village pick, and the picker sends it with its request.
	 */
	private void openAddressPicker(int type, String area) {
		Intent intent = new Intent(this, LaundryAddressSelActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("area", area);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// requestCode and resultCode are ignored. Any returned intent with an "am" model
			// replaces mAdressModel, even when only the village was picked.
			mAdressModel = (AdressModel) data.getSerializableExtra("am");
			if (mAdressModel != null) {
				if (type == 0) {
					etArea.setText(mAdressModel.getArea());
				} else {
					etVillage.setText(mAdressModel.getVillage());
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_laundry_ok:
			String rp = etDetail.getText().toString();
			// Both a non-empty detail and a picked model are required, and otherwise the tap does
			// nothing. Example: city X, area Y, village Z and detail 12 give the rp string XYZ12,
			// with no separators.
			if (rp != null && !rp.equals("") && this.mAdressModel != null) {
				Intent intent = new Intent();
				intent.putExtra("serviceId", mAdressModel.getServiceid());
				intent.putExtra("rp", mAdressModel.getCity() + mAdressModel.getArea() + mAdressModel.getVillage() + rp);
				this.setResult(0, intent);
				this.finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laundry_address);
		initViews();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// type is reset on every touch event and set to 1 only when a village picker actually
		// opens, so a later result fills the area unless the last picker opened was the village
		// one. Returning false lets the EditText handle the touch as usual.
		type = 0;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
			case R.id.et_laundry_area:
				openAddressPicker(type, "");
				break;
			case R.id.et_laundry_village:
				String editText = etArea.getText().toString();
				if (editText != null && !editText.equals("")) {
					type = 1;
					openAddressPicker(type, editText);
				} else {
					DisplayUtils.showToast("请先选择区域");
				}
				break;
			}
		}
		return false;
	}
}
