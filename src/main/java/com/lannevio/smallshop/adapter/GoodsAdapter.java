/*
 * Shows a shop's goods with image, name, sold count, quantity, stock and two prices, and opens a
 * detail screen when a row is tapped. The plus and minus buttons share caller-supplied listeners.
 * Each carries the row position as a string tag, or "false" when the item is out of stock, so a
 * listener can tell which item was clicked or that it is sold out. The type value picks which pair
 * of prices is shown, and it is passed on to the detail screen with the category id and company.
 */
package com.lannevio.smallshop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.util.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {
	private List<SmallSSFragmentPriceModel> items;
	Context context;
	/**
	 * This one goes on the reduce button and firstClickListener on the plus button, though the
	 * constructor takes the second listener first.
	 */
	private OnClickListener secondClickListener;
	private OnClickListener firstClickListener;
	int type;
	int categoryId;
	ComplanyModel company;

	public GoodsAdapter(List<SmallSSFragmentPriceModel> items,
			Context context, OnClickListener secondClickListener,
			OnClickListener firstClickListener, int type, int cid,
			ComplanyModel cm) {
		this.company = cm;
		this.categoryId = cid;
		this.items = items;
		this.context = context;
		this.secondClickListener = secondClickListener;
		this.firstClickListener = firstClickListener;
		this.type = type;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;
		if (convertView == null) {
			holder = new GoodsViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.goodsdelailsxmllayout, null);
			holder.image = (ImageView) convertView.findViewById(R.id.cp_image);
			holder.title = (TextView) convertView.findViewById(R.id.cp_title);
			holder.sold = (TextView) convertView.findViewById(R.id.cp_counter);
			holder.count = (TextView) convertView.findViewById(R.id.cp_count);
			holder.plusButton = (Button) convertView.findViewById(R.id.btn_plus);
			holder.reduceButton = (Button) convertView.findViewById(R.id.btn_reduceone);
			holder.stock = (TextView) convertView.findViewById(R.id.cp_istock);
			holder.oldPrice = (TextView) convertView.findViewById(R.id.cp_oldmonye);
			holder.newPrice = (TextView) convertView.findViewById(R.id.cp_newmony);
			holder.plusButton.setOnClickListener(firstClickListener);
			holder.reduceButton.setOnClickListener(secondClickListener);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		SmallSSFragmentPriceModel item = items.get(position);
		// A new click listener is made on every bind, so a recycled row always opens the item it
		// now shows.
		convertView.setOnClickListener(new GoodsItemClickListener(this, item));
		holder.title.setText(items.get(position).getName());
		holder.sold.setText("销量:" + items.get(position).getSold());
		holder.count.setText("" + items.get(position).getNum());
		// Sold-out items get the "false" tag in place of a position. The stock label is hidden in
		// both branches.
		if (item.getStock() == 0) {
			holder.stock.setText("已售完");
			holder.stock.setVisibility(View.GONE);
			holder.plusButton.setTag("false");
			holder.reduceButton.setTag("false");
		} else {
			holder.stock.setText("库存:" + item.getStock());
			holder.stock.setVisibility(View.GONE);
			holder.plusButton.setTag(String.valueOf(position));
			holder.reduceButton.setTag(String.valueOf(position));
		}
		double yp = 0;
		double np = 0;
		String t1 = "原价";
		String t2 = "爱生活价";
		DecimalFormat df = new DecimalFormat("#########0.0");
		// Type 1 shows the Yprice struck through against the Iprice. Type 2 shows the Iprice
		// against the Mprice with different labels. Any other type leaves both prices at 0 and
		// shows 0.0.
		switch (type) {
		case 1:
			yp = item.getYprice();
			np = item.getIprice();
			break;
		case 2:
			yp = item.getIprice();
			np = item.getMprice();
			t1 = "爱生活价:";
			t2 = "秒杀价:";
			break;
		default:
			break;
		}
		holder.oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Doubles are joined in their default string form, so 12.5 shows as "12.5元" and 12 shows
		// as "12.0元".
		holder.oldPrice.setText(t1 + yp + "元");
		holder.newPrice.setText(t2 + np + "元");
		ImageLoaderUtils.displayImage(holder.image, "http://203.0.113.10:8099/"
				+ item.getImgurl());
		return convertView;
	}
}
