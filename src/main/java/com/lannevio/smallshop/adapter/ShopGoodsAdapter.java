/*
 * Binds a list of goods to item_goods rows using a cached view holder. Each row shows the image,
 * name, sales and two prices, and type decides both the price labels and which price fields are
 * read. The add and remove buttons share one listener each across all rows, and the button tag
 * tells that listener which row was hit. Tapping the row itself opens the detail screen through
 * GoodsDetailClickListener, which reads context, company, type and categoryId from this adapter.
 */
package com.lannevio.smallshop.adapter;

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

public class ShopGoodsAdapter extends BaseAdapter {
	private List<SmallSSFragmentPriceModel> goods;
	Context context;
	private View.OnClickListener addListener;
	private View.OnClickListener removeListener;
	/**
	 * Package-visible, like context and company, so GoodsDetailClickListener can forward them to
	 * the detail screen.
	 */
	int type, categoryId;
	ComplanyModel company;

	public ShopGoodsAdapter(Context context,
			List<SmallSSFragmentPriceModel> goods,
			View.OnClickListener removeListener,
			View.OnClickListener addListener, int type, int categoryId,
			ComplanyModel company) {
		this.context = context;
		this.company = company;
		this.goods = goods;

		this.addListener = addListener;
		this.removeListener = removeListener;

		this.type = type;
		this.categoryId = categoryId;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem still expects a non-null list.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopGoodsHolder holder;

		// Views are inflated and looked up only once per row. Recycled rows reuse the holder kept
		// in the tag, so every per-item value below must be set on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_goods, null);
			holder = new ShopGoodsHolder(this);
			holder.originalPriceText = (TextView) convertView
					.findViewById(R.id.tv_gs_old_price);
			// Replaces the paint's flags with strike-through, once per inflated row.
			holder.originalPriceText.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			holder.goodsImage = (ImageView) convertView
					.findViewById(R.id.iv_store_left_image);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_store_name);
			holder.soldText = (TextView) convertView
					.findViewById(R.id.tv_store_consumes);

			holder.lifePriceText = (TextView) convertView
					.findViewById(R.id.tv_gs_life_price);
			holder.countText = (TextView) convertView
					.findViewById(R.id.tv_gs_count);
			holder.removeButton = (Button) convertView
					.findViewById(R.id.iv_gs_remove);

			holder.addButton = (Button) convertView
					.findViewById(R.id.iv_gs_add);
			holder.stockText = (TextView) convertView
					.findViewById(R.id.tv_store_stock);
			// These two listener objects serve every row and tell rows apart only by the tags set
			// below.
			holder.removeButton.setOnClickListener(removeListener);
			holder.addButton.setOnClickListener(addListener);
			convertView.setTag(holder);
		} else {
			holder = (ShopGoodsHolder) convertView.getTag();
		}

		SmallSSFragmentPriceModel good = goods.get(position);
		// A new listener on each bind makes a recycled row open its current item, not the one it
		// first showed.
		convertView.setOnClickListener(new GoodsDetailClickListener(this, good));

		// Sold-out goods tag both buttons "false" instead of a position, while an in-stock item in
		// row 3 gets "3"; the stock text is hidden in both cases.
		if (good.getStock() == 0) {
			holder.stockText.setText("已售完");
			holder.stockText.setVisibility(View.GONE);
			holder.addButton.setTag("false");
			holder.removeButton.setTag("false");
		} else {
			holder.stockText.setText("库存:" + good.getStock());
			holder.stockText.setVisibility(View.GONE);
			holder.addButton.setTag(String.valueOf(position));
			holder.removeButton.setTag(String.valueOf(position));
		}

		DecimalFormat df = new DecimalFormat("#########0.0");

		// 根据type区分商品种类，从不同的价格字段分别取得数据

		String firstPrice = "原价";
		String secondPrice = "爱生活价";
		// Only the labels are chosen here; types other than 1 and 2 keep the type-1 labels.
		switch (type) {
		case 1:
			firstPrice = "原价";
			secondPrice = "爱生活价";
			break;
		case 2:
			firstPrice = "爱生活价:";

			secondPrice = "秒杀价:";
			break;
		default:

			break;
		}

		SmallSSFragmentPriceModel goodInfo = goods.get(position);

		// The item's image path is appended to the fixed server base.
		ImageLoaderUtils.displayImage(holder.goodsImage,
				"http://203.0.113.10:8099/" + good.getImgurl());

		holder.nameText.setText(goodInfo.getName());
		holder.soldText.setText("销量:" + goodInfo.getSold());
		// For type 2 the shown prices come from Iprice and Mprice; otherwise from Yprice and
		// Iprice.
		holder.originalPriceText.setText((firstPrice + (type == 2 ? goodInfo.getIprice() : goodInfo.getYprice())+"元"));
		holder.countText.setText("" + goodInfo.getNum());
		holder.lifePriceText.setText((secondPrice + (type == 2 ? goodInfo.getMprice() : goodInfo.getIprice())+"元"));

		return convertView;
	}

}
