/*
 * Adapts a list of trades into rows with order number, time, type name and price. The type name
 * comes from the order type code unless the numeric type selects one of three fixed labels.
 */
package com.hs114.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.ResourceStringResolver;
import com.lannevio.hs114_p.model.TradeModel;

import java.util.List;

public class TradeAdapter extends BaseAdapter {
	private List<TradeModel> trades;
	private Context context;
	public TradeAdapter(List<TradeModel> trades, Context context) {
		super();
		this.trades = trades;
		this.context = context;
	}
	@Override
	public int getCount() {
		// A null or empty list gives 0 rows.
		return trades==null||trades.size()==0?0:trades.size();
	}
	@Override
	public Object getItem(int position) {
		return trades.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored; a new row is inflated on each call.
		convertView = LayoutInflater.from(context).inflate(R.layout.top_tradeitem, null);
		
		TextView orderNo = (TextView)convertView.findViewById(R.id.trade_no);
		TextView time = (TextView)convertView.findViewById(R.id.trade_time);
		TextView type = (TextView)convertView.findViewById(R.id.trade_type);
		TextView price = (TextView)convertView.findViewById(R.id.trade_price);
		
		String othoNo = trades.get(position).getOrdernum();
		String timeStr = trades.get(position).getAddtime();
		String code = trades.get(position).getOrdertype();
		int typeInt = trades.get(position).getType();
		// Looked up from resources by code first, then overridden for types 12, 13 and 14; any
		// other type keeps the looked-up name.
		String typename = ResourceStringResolver.getCodeString(code,
				context.getResources());
		if(typeInt == 12){
			typename = "服务人员工资";
		}else if(typeInt == 13){
			typename = "服务佣金";
		}else if(typeInt == 14){
			typename = "邀请奖励";
		}
		String priceStr = trades.get(position).getPrie()+"";
		
		// append adds to the layout's own text; because each row is inflated fresh, the number is
		// never appended twice.
		orderNo.append(othoNo);
		time.setText(timeStr);
		type.setText(typename);
		price.setText(priceStr);
		
		return convertView;
	}

}
