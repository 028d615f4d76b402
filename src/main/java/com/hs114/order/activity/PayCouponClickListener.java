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
		if (payActivity.offlinePay) {
			DisplayUtils.showToast("线下支付不能使用代金卷");
			return;
		}
		if (payActivity.unionChecked || payActivity.wechatChecked || payActivity.alipayChecked || payActivity.cardChecked || payActivity.balanceChecked) {
			payActivity.unionChecked = payActivity.wechatChecked = payActivity.alipayChecked = payActivity.cardChecked = false;
			payActivity.setCheckState(payActivity.cardChecked, R.id.pay_sp_check);
			payActivity.setCheckState(payActivity.wechatChecked, R.id.pay_wechat_check);
			payActivity.setCheckState(payActivity.alipayChecked, R.id.pay_alipay_check);
			payActivity.setCheckState(payActivity.unionChecked, R.id.pay_union_check);
			payActivity.balanceChecked = false;
			payActivity.balanceCheckImage.setImageResource(R.drawable.uncheckicon);
		}
		if (!payActivity.couponChecked) {
			payActivity.couponCheckImage.setImageResource(R.drawable.checkicon);
			payActivity.couponChecked = true;
		} else if (payActivity.couponChecked) {
			payActivity.couponCheckImage.setImageResource(R.drawable.uncheckicon);
			payActivity.couponChecked = false;
		}
	}
}
