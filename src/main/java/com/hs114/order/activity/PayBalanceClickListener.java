/*
 * Toggles paying from the account balance on PayActivity's pay screen. The voucher and the other
 * payment methods are unchecked first, so this choice stands on its own.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.DisplayUtils;

class PayBalanceClickListener implements View.OnClickListener {

	final PayActivity payActivity;
	
	PayBalanceClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View v) {
		// Without a payment password the option cannot be chosen at all; the user only gets a
		// toast.
		if (!payActivity.hasPayPassword) {
			DisplayUtils.showToast("您还没有设置支付密码");
			return;
		}
		if (payActivity.voucherUsed) {
			payActivity.tipIcon.setImageResource(R.drawable.uncheckicon);
			payActivity.voucherUsed = false;
		}
		// The flags are reset before setPaymentChecked is called, so each of the four boxes is
		// drawn unchecked.
		if (payActivity.offlineSelected || payActivity.wxPaySelected || payActivity.testPaySelected || payActivity.yPaySelected) {
			payActivity.offlineSelected = payActivity.wxPaySelected = payActivity.testPaySelected = payActivity.yPaySelected = false;
			payActivity.setPaymentChecked(payActivity.yPaySelected, R.id.yzf_check_box);
			payActivity.setPaymentChecked(payActivity.wxPaySelected, R.id.wx_check_box);
			payActivity.setPaymentChecked(payActivity.testPaySelected, R.id.test_check_box);
			payActivity.setPaymentChecked(payActivity.offlineSelected, R.id.offline_check_box);
		}
		if (payActivity.offlineSelected || payActivity.wxPaySelected || payActivity.testPaySelected || payActivity.yPaySelected) {
			return;
		}
		// A second click deselects balance payment and restores the unchecked icon.
		if (payActivity.pwdPaySelected) {
			payActivity.pwdPaySelected = false;
			payActivity.pwdCheckIcon.setImageResource(R.drawable.uncheckicon);
		} else if (!payActivity.pwdPaySelected) {
			// Selecting requires discount to be at least the order price. For example, discount
			// 50.0 against price 80.0 shows a toast and stays unselected, while 80.0 against 80.0
			// is selected.
			if(payActivity.discount < payActivity.order.getPrice())
			{
				DisplayUtils.showToast("");
				return;
			}
			payActivity.pwdCheckIcon.setImageResource(R.drawable.checkicon);
			payActivity.pwdPaySelected = true;
		}
	}
}
