/*
 * Inflates voucher_coupons_view once in its only constructor and fills its text views through
 * plain setters. Selection is off by default: enableSelection makes the view clickable and routes
 * clicks to onClick, which reports the voucher passed to setOnVoucherSelectListener.
 */
package com.lannevio.hs114_p.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.VoucherModel;

/**
 * 一张代金券：名称、面值、有效期、最低消费和服务类别；选择模式下点击即选中。
 */
public class VoucherCouponsView extends LinearLayout implements View.OnClickListener {
	private TextView nameView;
	private TextView priceView;
	private TextView expireView;
	private TextView lowPriceView;
	private TextView desView;
	private OnVoucherSelectListener listener;
	private VoucherModel voucher;

	public VoucherCouponsView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.voucher_coupons_view, this);
		nameView = (TextView) findViewById(R.id.voucher_name);
		priceView = (TextView) findViewById(R.id.voucher_price);
		expireView = (TextView) findViewById(R.id.voucher_expire);
		lowPriceView = (TextView) findViewById(R.id.voucher_low_price);
		desView = (TextView) findViewById(R.id.voucher_des);
	}

	public void setVoucherInfo(String name, String price, String expire) {
		nameView.setText(name);
		priceView.setText(price);
		expireView.setText(expire);
	}

	public void setLowPrice(String lowPrice) {
		// A minimum of 50 shows as 满50元可用; the caller passes the amount already as text.
		lowPriceView.setText("满" + lowPrice + "元可用");
	}

	public void setDes(String des) {
		desView.setText(des);
	}

	public void setOnVoucherSelectListener(OnVoucherSelectListener listener, VoucherModel voucher) {
		this.listener = listener;
		this.voucher = voucher;
	}

	public void enableSelection() {
		setClickable(true);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both the listener and the voucher must be set, or the click does nothing. The id is sent
		// as text, so id 12 arrives as "12".
		if (listener != null && voucher != null) {
			listener.onVoucherSelected(String.valueOf(voucher.getId()), voucher.getPrice());
		}
	}
}
