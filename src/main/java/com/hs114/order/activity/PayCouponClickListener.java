/*
 * Toggles use of the voucher on the pay screen. Each toggle, on or off, first clears every other
 * payment selection, including balance payment, along with their check icons.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.DisplayUtils;

class PayCouponClickListener implements View.OnClickListener {

	final PayActivity payActivity;
	
	PayCouponClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View v) {
		// When voucherApplied is set, the voucher cannot be toggled at all and only a toast is
		// shown.
		if (payActivity.voucherApplied) {
			DisplayUtils.showToast("线下支付不能使用代金卷");
			return;
		}
		if (payActivity.offlineSelected || payActivity.wxPaySelected || payActivity.testPaySelected || payActivity.yPaySelected || payActivity.pwdPaySelected) {
			payActivity.offlineSelected = payActivity.wxPaySelected = payActivity.testPaySelected = payActivity.yPaySelected = false;
			payActivity.setPaymentChecked(payActivity.yPaySelected, R.id.yzf_check_box);
			payActivity.setPaymentChecked(payActivity.wxPaySelected, R.id.wx_check_box);
			payActivity.setPaymentChecked(payActivity.testPaySelected, R.id.test_check_box);
			payActivity.setPaymentChecked(payActivity.offlineSelected, R.id.offline_check_box);
			payActivity.pwdPaySelected = false;
			payActivity.pwdCheckIcon.setImageResource(R.drawable.uncheckicon);
		}
		// The check icon and voucherUsed are flipped together, so the icon always matches the
		// flag.
		if (!payActivity.voucherUsed) {
			payActivity.tipIcon.setImageResource(R.drawable.checkicon);
			payActivity.voucherUsed = true;
		} else if (payActivity.voucherUsed) {
			payActivity.tipIcon.setImageResource(R.drawable.uncheckicon);
			payActivity.voucherUsed = false;
		}
	}
}
