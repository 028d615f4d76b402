/*
 * Binds goods rows like GoodsAdapter, with image, name, sold count, quantity, stock and a
 * struck-through old price beside a new one. A row tap opens the detail screen through
 * GoodsAdapter2ItemClickListener. Out-of-stock items keep their stock label visible and get
 * disabled plus and minus buttons instead of a special tag. The type, category id and company
 * fields are read by that listener.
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
import java.util.ArrayList;

public class GoodsAdapter2 extends BaseAdapter {
	Context context;

	private ArrayList<SmallSSFragmentPriceModel> items;
	/**
	 * Attached to the reduce button; firstClickListener is attached to the plus button.
	 */
	private OnClickListener secondClickListener;
	private OnClickListener firstClickListener;
	int type;
	int categoryId;
	ComplanyModel company;

	public GoodsAdapter2(ArrayList<SmallSSFragmentPriceModel> items,
			Context context, OnClickListener secondClickListener,
			OnClickListener firstClickListener, int type, int cid,
			ComplanyModel cm) {
		this.categoryId = cid;
		this.company = cm;
		this.items = items;
		this.context = context;
		this.secondClickListener = secondClickListener;
		this.firstClickListener = firstClickListener;
		this.type = type;
	}

	@Override
	public int getCount() {

		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	// 获取每个item
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		GoodsAdapter2ViewHolder holder;
		if (convertView == null) {
			holder = new GoodsAdapter2ViewHolder();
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
			holder = (GoodsAdapter2ViewHolder) convertView.getTag();

		}
		SmallSSFragmentPriceModel item = items.get(pos);
		// Made fresh on each bind, so a recycled row opens the item it currently shows.
		convertView.setOnClickListener(new GoodsAdapter2ItemClickListener(this, item));
		holder.title.setText(items.get(pos).getName());
		holder.sold.setText("销量:" + items.get(pos).getSold());
		holder.count.setText("" + items.get(pos).getNum());
		// Buttons are enabled or disabled in both branches, since a recycled row may come from a
		// sold-out item. Position tags are written only when stock is nonzero.
		if (item.getStock() == 0) {
			holder.stock.setText("已售完");
			holder.plusButton.setEnabled(false);
			holder.reduceButton.setEnabled(false);
		} else {
			holder.stock.setText("库存:" + item.getStock());
			holder.plusButton.setEnabled(true);
			holder.reduceButton.setEnabled(true);
			holder.plusButton.setTag(String.valueOf(pos));
			holder.reduceButton.setTag(String.valueOf(pos));
		}
		double yp = 0;
		double np = 0;
		String t1 = "原价";
		String t2 = "爱生活价";
		DecimalFormat df = new DecimalFormat("#########0.0");
		// Type 1 pairs Yprice with Iprice. Type 2 pairs Iprice with Mprice and swaps the labels.
		// Other types show 0.0 for both prices.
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

		// setPaintFlags sets the whole flag set rather than adding to it, so the strike-through
		// flag replaces all other paint flags of the old-price view.
		holder.oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.oldPrice.setText(t1 + yp + "元");
		holder.newPrice.setText(t2 + np + "元");
		// The image path is appended to a fixed server base URL.
		ImageLoaderUtils.displayImage(holder.image, "http://203.0.113.10:8099/"
				+ item.getImgurl());

		return convertView;
	}
}
