/*
 * Builds the quick-order service list from the activity's services list. Each row is inflated
 * once, its child views are cached in a ServiceViewHolder stored as the view's tag, and the row is
 * rebound when reused. Binding fills the picture, name, rating, deal count and info line. It also
 * attaches two click handlers: the button returns the service through ServiceItemSelectListener,
 * and the row itself opens details through ServiceDetailClickListener.
 */
package com.hs114.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.IdCardUtil;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.StringUtils;

public class ServiceListAdapter extends BaseAdapter {
	final QuickOrderActivity activity;

	public ServiceListAdapter(final QuickOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can be drawn before FavoriteServiceCallback
		// assigns services.
		return activity.services == null ? 0 : activity.services.size();
	}

	@Override
	public Object getItem(final int position) {
		// Rows expose no item object; listeners receive the row's ServiceModel directly instead.
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View              view;
		ServiceViewHolder viewHolder;

		// Only new rows pay for inflation and findViewById. A recycled row gets its holder back
		// from the tag set below.
		if (convertView == null) {
			viewHolder = new ServiceViewHolder(this);
			view = LayoutInflater.from(activity.getContext())
					.inflate(R.layout.quick_order_service_list_item, null);
			viewHolder.button = (Button) view.findViewById(R.id.quick_order_service_button_view);
			viewHolder.image = (ImageView) view.findViewById(R.id.quick_order_service_item_picture);
			viewHolder.name = (TextView) view.findViewById(R.id.quick_order_service_item_name);
			viewHolder.ratingBar = (RatingBar) view.findViewById(R.id.quick_order_service_item_ratingbar_name);
			viewHolder.info = (TextView) view.findViewById(R.id.quick_order_service_item_info_name);
			viewHolder.remark = (TextView) view.findViewById(R.id.quick_order_service_item_remark_name);
			viewHolder.dealNum = (TextView) view.findViewById(R.id.quick_order_service_dealnum);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ServiceViewHolder) view.getTag();
		}

		final ServiceModel service = (ServiceModel) activity.services.get(position);
		// A blank picture path skips loading, so a recycled row may keep showing the image it last
		// displayed.
		if (!StringUtils.isBlank(service.getExpansion1())) {
			ImageLoaderUtils.displayImage(viewHolder.image, "http://203.0.113.10:8099/" + service.getExpansion1());
		}
		// Listeners are replaced on every bind, because a recycled view would otherwise act on the
		// service it last showed.
		viewHolder.button.setOnClickListener(new ServiceItemSelectListener(this, service));
		viewHolder.name.setText(service.getName().trim());
		viewHolder.ratingBar.setRating(Float.valueOf(service.getStarlevel()));
		viewHolder.dealNum.setText("" + service.getDealnum() + "");
		viewHolder.info.setText("" + activity.getResources().getString(R.string.slash) +
				activity.getResources().getString(R.string.slash) + "" +
				activity.getResources().getString(R.string.slash) +
				activity.getResources().getString(R.string.slash) + service.getNativeplace());
		// The info line is built as area name, two separators, current place, two separators, and
		// then the age label taken from the ID number.
		final String splitString = activity.getResources().getString(R.string.slash);
		final String tempAreaStr = "" + activity.getCodeTypeName(service.getDialect());
		final String tempNowAdd = "" + service.getNativeplace();
		final String tempAgeStr = IdCardUtil.getAgeLabel(service.getIdcode());
		final String infoText = StringUtils.concatNonNull(
				tempAreaStr, splitString, splitString, tempNowAdd, splitString,
				splitString, tempAgeStr);
		viewHolder.info.setText(infoText);
		viewHolder.remark.setText("");
		// A click on the row body opens the detail screen, while the button set above returns the
		// service.
		view.setOnClickListener(new ServiceDetailClickListener(this, service));

		return view;
	}

}
