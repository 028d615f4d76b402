/*
 * List adapter that draws the activity's dishes list and reads it fresh on every call. Rows reuse
 * a DishViewHolder kept in the view tag. Each bind attaches a new DishSelectListener for the row's
 * current FoodModel, and that listener toggles selection and updates the activity's count.
 */
package com.hs114.cookie.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.FoodModel;
import com.lannevio.hs114_p.util.ImageLoaderUtils;

public class DishListAdapter extends BaseAdapter {

	final DishRecommendActivity activity;

	public DishListAdapter(DishRecommendActivity dishRecommendActivity) {
		this.activity = dishRecommendActivity;
	}

	// list中的记录总数
	@Override
	public int getCount() {
		// A null list, before the dishes are loaded, counts as empty.
		return activity.dishes==null?0:activity.dishes.size();
	}

	// 获取list的每一个item
	@Override
	public Object getItem(int position) {
		return activity.dishes.get(position);
	}

	// 获取list的每一个item的id，这个方法返回position即可
	@Override
	public long getItemId(int position) {
		return position;
	}

	// 获取每一个item的内容
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DishViewHolder holder;
		// A new row looks up its views once and keeps them in the holder, which is stored in the
		// tag below.
		if (convertView == null) {
			holder = new DishViewHolder(this); // holder指向DishViewHolder类
			convertView = (LayoutInflater.from(activity)).inflate(
					R.layout.list_dish_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.dishName);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.dishImage);
			holder.checkView = (ImageView) convertView
					.findViewById(R.id.dishSelect);
		} else {
			holder = (DishViewHolder) convertView.getTag(); // 取出holder
		}
		FoodModel model = activity.dishes.get(position);
		String imageurl = model.getImgurl();
		holder.nameView.setText(model.getDishname());
		// The model's image path is relative and is appended to a fixed server base.
		ImageLoaderUtils.displayImage(holder.imageView, "http://203.0.113.10:8099/" + imageurl);
		if (model.isSelected()) {
			holder.checkView.setImageResource(R.drawable.ic_selected);
		} else {
			holder.checkView.setImageResource(R.drawable.ic_select);
		}
		// The listener is replaced on every bind because a recycled row may now show a different
		// dish.
		holder.checkView.setOnClickListener(new DishSelectListener(this, model));
		convertView.setTag(holder);
		return convertView;
	}

}
