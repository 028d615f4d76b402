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
		if (!payActivity.hasPayPassword) {
			DisplayUtils.showToast("您还没有设置支付密码");
			return;
		}
		if (payActivity.couponChecked) {
			payActivity.couponCheckImage.setImageResource(R.drawable.uncheckicon);
			payActivity.couponChecked = false;
		}
		if (payActivity.unionChecked || payActivity.wechatChecked || payActivity.alipayChecked || payActivity.cardChecked) {
			payActivity.unionChecked = payActivity.wechatChecked = payActivity.alipayChecked = payActivity.cardChecked = false;
			payActivity.setCheckState(payActivity.cardChecked, R.id.pay_sp_check);
			payActivity.setCheckState(payActivity.wechatChecked, R.id.pay_wechat_check);
			payActivity.setCheckState(payActivity.alipayChecked, R.id.pay_alipay_check);
			payActivity.setCheckState(payActivity.unionChecked, R.id.pay_union_check);
		}
		if (payActivity.unionChecked || payActivity.wechatChecked || payActivity.alipayChecked || payActivity.cardChecked) {
			return;
		}
		if (payActivity.balanceChecked) {
			payActivity.balanceChecked = false;
			payActivity.balanceCheckImage.setImageResource(R.drawable.uncheckicon);
		} else if (!payActivity.balanceChecked) {
			if(payActivity.balance < payActivity.orderModel.getPrice())
			{
				DisplayUtils.showToast("");
				return;
			}
			payActivity.balanceCheckImage.setImageResource(R.drawable.checkicon);
			payActivity.balanceChecked = true;
		}
	}
}
