/*
 * List adapter that shows GongziActivity's gongziModels as wage rows with price, wage month, pay
 * time, payment method and payment status. Unpaid rows (ordertype 1) get a pay button. Its
 * GongziPayClickListener opens MonthOrderPayActivity for that record.
 */
package com.hs114.order.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.GongZiModel;

public class GongziAdapter extends BaseAdapter {
	final GongziActivity activity;

	public GongziAdapter(GongziActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can render before the load returns.
		return (activity.gongziModels != null) ? activity.gongziModels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.gongziModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused, so no view state
		// carries over between rows.
		convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_gongzi,
				null);
		TextView price = (TextView) convertView.findViewById(R.id.text_price);
		TextView paytime = (TextView) convertView.findViewById(R.id.tx_paytime);
		TextView rangetime = (TextView) convertView.findViewById(R.id.range_time);
		TextView statu  =(TextView) convertView.findViewById(R.id.jk_text);
		Button pay  =(Button) convertView.findViewById(R.id.btn_pay);
		TextView paytype  =(TextView) convertView.findViewById(R.id.itemPay_type);
		
		GongZiModel model = activity.gongziModels.get(position);
		
		
		String paytime_str = model.getWagetime();
		String pay_str = model.getPaytime();
		int paytype_int = model.getPaytype();
		int statu_int = model.getOrdertype();
		double price_double =model .getPrice();
		
		// The double is concatenated as it is, e.g. a price of 3500 shows as "3500.0元".
		price.setText(price_double+"元");
		rangetime.setText(paytime_str+"月工资");
		paytime.setText(pay_str);
	
		String s;
		// Payment methods 1 to 6 have labels; any other value shows "无".
		switch (paytype_int) {
		case 1:
			s ="线下付款";
			break;
		case 2:
			s ="支付宝付款";
			break;
		case 3:
			s ="银联支付";
			break;
		case 4:
			s ="翼支付付款";
			break;
		case 5:
			s ="微信支付";
			break;
		case 6:
			s ="余额支付";
			break;
		default:
			s ="无";
			break;
		}
		paytype.setText(s);
		
		// Status 1 hides the status text and wires the pay button. Statuses 2 and 3 hide the
		// button and show a status message. Other values leave both views as inflated.
		switch (statu_int) {
		case 1:
			statu.setVisibility(View.GONE);
			pay .setOnClickListener(new GongziPayClickListener (this,model));
			break;
		case 2:
			pay.setVisibility(View.GONE);
			statu.setText("已支付");
			break;
		case 3:
			statu.setText("线下支付中,请等待服务人员确认！");
			pay.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		
		return convertView;
	}
}
