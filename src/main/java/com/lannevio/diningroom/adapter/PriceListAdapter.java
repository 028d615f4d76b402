/*
 * Binds item price models to rows showing an image, name, sold count, two prices and a selected
 * quantity, with plus and minus buttons. The add and remove listeners come from the caller and are
 * shared by every row, so each bind tags the buttons with the row position to let them tell rows
 * apart. Tapping elsewhere on a row opens the item's detail screen through ItemOpenListener.
 */
package com.lannevio.diningroom.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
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

public class PriceListAdapter extends BaseAdapter {

	Context context;

	private List<SmallSSFragmentPriceModel> prices;

	private View.OnClickListener addListener;

	private View.OnClickListener removeListener;

	int shopId;

	ComplanyModel company;

	public PriceListAdapter(Context context,
			List<SmallSSFragmentPriceModel> prices, View.OnClickListener remove,
			View.OnClickListener adds, int shopId, ComplanyModel company) {
		this.context = context;
		this.prices = prices;
		this.addListener = adds;
		this.removeListener = remove;
		this.shopId = shopId;
		this.company = company;
	}

	@Override
	public int getCount() {
		return prices == null ? 0 : prices.size();
	}

	@Override
	public Object getItem(int position) {
		return prices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PriceViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_price_list, null);
			holder = new PriceViewHolder();
			holder.originalPriceView = (TextView) convertView
					.findViewById(R.id.original_price_view);
			// The strike-through is set only when a row is inflated; recycled rows keep it.
			holder.originalPriceView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.price_image_view);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.price_name_view);
			holder.soldView = (TextView) convertView
					.findViewById(R.id.sold_view);
			holder.aiPriceView = (TextView) convertView
					.findViewById(R.id.ai_price_view);
			holder.numView = (TextView) convertView
					.findViewById(R.id.num_view2);
			holder.removeButton = (Button) convertView
					.findViewById(R.id.minus_view);
			holder.addButton = (Button) convertView
					.findViewById(R.id.add_view);
			// 为减法按钮设置监听器
			holder.removeButton.setOnClickListener(removeListener);
			// 为加法按钮设置监听器
			holder.addButton.setOnClickListener(addListener);

			// The shared listeners above need attaching only once per inflated row, since they are
			// the same for all rows.
			convertView.setTag(holder);
		} else {
			holder = (PriceViewHolder) convertView.getTag();
		}
		SmallSSFragmentPriceModel price = prices.get(position);
		// Tags are rewritten on every bind because a recycled row's buttons would otherwise carry
		// the position of the row they last showed.
		holder.addButton.setTag(String.valueOf(position));
		holder.removeButton.setTag(String.valueOf(position));
		// 得到DecimalFormat对象
		DecimalFormat format = new DecimalFormat("#########0.0");
		ImageLoaderUtils.displayImage(holder.imageView, "http://203.0.113.10:8099/"
				+ price.getImgurl());
		holder.nameView.setText(price.getName());
		holder.soldView.setText("已售:" + price.getSold());
		holder.aiPriceView.setText("爱生活价:" + format.format(price.getIprice())
				+ "元");
		holder.numView.setText(price.getNum() + "");
		holder.originalPriceView.setText("原价:" + format.format(price.getYprice())
				+ "元");
		// A new listener is set on each bind so the click opens the item now shown, not the one
		// the recycled row last held.
		convertView.setOnClickListener(new ItemOpenListener(this, price));
		return convertView;
	}

}
