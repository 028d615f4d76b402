/*
 * List adapter that shows YongjinActivity's records as commission rows with period, service name,
 * pay time, price, payment method and status. Unpaid rows (ordertype 1) get a pay button. Its
 * YongjinPayClickListener receives the row's codetype.
 */
package com.hs114.order.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.YongjinModel;
import com.lannevio.hs114_p.util.ResourceStringResolver;

class YongjinAdapter extends BaseAdapter {
	final YongjinActivity activity;

	YongjinAdapter(YongjinActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return (activity.records != null) ? activity.records.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on each call and convertView is ignored.
		convertView = LayoutInflater.from(activity).inflate(R.layout.item_orderyongjin,
				null);
		TextView stime = (TextView) convertView.findViewById(R.id.jk_d);
		TextView ctext = (TextView) convertView.findViewById(R.id.itemService);
		TextView paytime = (TextView) convertView.findViewById(R.id.jk_month_month);
		TextView price  = (TextView) convertView.findViewById(R.id.text_price);
		
		TextView statu  =(TextView) convertView.findViewById(R.id.jk_text);
		Button pay  =(Button) convertView.findViewById(R.id.btn_pay);
		TextView paytype  =(TextView) convertView.findViewById(R.id.itemPay_type);
		
		YongjinModel model = activity.records.get(position);
		
		String stime_str = model.getStime();
		String ctime_str = model.getEtime();
		String pay_str = model.getPaytime();
		int paytype_int = model.getPaytype();
		int statu_int = model.getOrdertype();
		int service =model.getCodetype();
		double price_double =model .getPrice();
		
		stime.setText(stime_str+"-"+ctime_str+"佣金");
		// The codetype is turned into display text through ResourceStringResolver, using the
		// activity's resources.
		ctext.setText(ResourceStringResolver.getCodeString(String.valueOf(service),activity .getResources()));
		// A null pay time means the record is unpaid, so "等待付款" is shown instead.
		paytime.setText(pay_str==null ? "等待付款" : pay_str);
		price.setText(price_double+"元");
		String s;
		// Same payment method labels as the wage list; unknown values show "无".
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
		
		// Status 1 wires the pay button and hides the status text. Statuses 2 and 3 hide the
		// button and show a status. Other values keep the inflated defaults.
		switch (statu_int) {
		case 1:
			statu.setVisibility(View.GONE);
			pay .setOnClickListener(new YongjinPayClickListener (this,model,service ));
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
