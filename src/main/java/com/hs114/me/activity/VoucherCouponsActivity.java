/*
 * Opens the user's voucher list and requests it at once. Both branches send
 * "GetVoucherByTelephone" with the stored phone to the voucher endpoint, using a
 * VoucherListCallback given this activity. They differ only in CodeType: it carries the passed
 * service type id when the "vour" extra is true, and is empty otherwise.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.view.View;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.widget.ActionBar;

/**
 * 我的代金劵界面
 *
 */
public class VoucherCouponsActivity extends BaseActivity {

	View placeholderView = null;

	boolean fromOrder = false;

	/**
	 * 服务类型Id
	 */
	private String serviceTypeId = "0";

	double price = 0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate. A missing "getServicetypeid" extra makes
		// serviceTypeId null, replacing its "0" default.
		fromOrder = getIntent().getBooleanExtra("vour", false);
		serviceTypeId = getIntent().getStringExtra("getServicetypeid");
		// Falls back to 0.0 when the "price" extra is absent; the field is package-visible.
		price = getIntent().getDoubleExtra("price", 0.0);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_voucher);

		actionBar = (ActionBar) findViewById(R.id.voucherActionBar);
		actionBar.setTitle("我的代金劵");
		actionBar.hideRightActions();
		actionBar.setLeftIconAction(R.drawable.top_back,
				new VoucherCouponsFinishListener(this));


		placeholderView = findViewById(R.id.voucherPlaceholder);

		/**
		 * 通过订单跳入代金劵界面发起服务器的查询
		 */
		if (fromOrder) {
			Bundle data = new Bundle();
			data.putCharSequence("requestcode", "GetVoucherByTelephone");
			// With the "vour" flag set this sends whatever serviceTypeId holds, which can be null
			// when the extra was not passed.
			data.putCharSequence("CodeType", serviceTypeId);
			data.putCharSequence("Telephone",
					PreferencesHelper.getVarsPrefs().getString("correntUserTel",""));

			executeTask(new VoucherListCallback(this, data,
					"http://203.0.113.10:8099/Voucher.aspx"));
		} else {
			Bundle data = new Bundle();
			data.putCharSequence("requestcode", "GetVoucherByTelephone");
			data.putCharSequence("CodeType", "");
			data.putCharSequence("Telephone",
					PreferencesHelper.getVarsPrefs().getString("correntUserTel",""));

			executeTask(new VoucherListCallback(this, data,
					"http://203.0.113.10:8099/Voucher.aspx"));
		}
	}
}
