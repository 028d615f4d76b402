/*
 * Backs the service-people list, where each row shows one entry of
 * ServicePeopleActivity.filteredServices. The adapter reads that list live on every call, so the
 * activity must notify it after replacing or filtering the list. Rows are recycled through a
 * ViewHolder kept in the view's tag. Each bind attaches fresh listeners that carry the row's
 * ServiceModel, so button and row clicks act on the entry shown.
 */
package com.hs114.order.activity;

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

public class ServicePeopleAdapter extends BaseAdapter {
	
	/**
	 * The owning list screen, whose filteredServices, orderId and servicetypeId the row listeners
	 * read through this field.
	 */
	final ServicePeopleActivity activity;
	
	public ServicePeopleAdapter(ServicePeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view can be shown before any data arrives.
		return activity.filteredServices == null ? 0 : activity.filteredServices.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Unlike getCount, this expects the list to be set and the position to be in range.
		return activity.filteredServices.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an entry's id changes when the filter changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are inflated and looked up only for a new row; recycled rows reuse the
		// holder stored in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.srvpc_service_item, null);
			holder = new ViewHolder(this);
			holder.actionButton = (Button) convertView.findViewById(R.id.button_normal_action);
			holder.ratingText = (TextView) convertView.findViewById(R.id.text_service_people_time);
			holder.extraText = (TextView) convertView.findViewById(R.id.text_service_people_extra);
			holder.photoImage = (ImageView) convertView.findViewById(R.id.image_service_people_photo);
			holder.nameText = (TextView) convertView.findViewById(R.id.text_service_people_name);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.star_service_people);
			holder.infoText = (TextView) convertView.findViewById(R.id.text_service_people_info);
			holder.dealText=(TextView) convertView.findViewById(R.id.text_service_people_deal);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The list is read at bind time, so the row matches the current filter.
		ServiceModel serviceModel = activity.filteredServices.get(position);
		// The photo path is joined onto the fixed server address; a blank path starts no image
		// load.
		if (!StringUtils.isBlank(serviceModel.getExpansion1())) {
			ImageLoaderUtils.displayImage(holder.photoImage, "http://203.0.113.10:8099/" + serviceModel.getExpansion1());
		}
		holder.nameText.setText(serviceModel.getName().trim());
		String infoMessage = "";
		Double.valueOf(serviceModel.getExpansion3()).doubleValue();
		// The info line depends on the person's type: 1 builds a profile from the age derived from
		// the id code and the native place, 2 uses expansion2, and 3 uses the address. Any other
		// type leaves it empty.
		switch (serviceModel.getType()) {
			case 1:
				String sex = "1".equals(serviceModel.getDialect()) ? ""
						: "";
				infoMessage = IdCardUtil.getAge(serviceModel.getIdcode()) + ""
						+ activity.getResources().getString(R.string.servicePeopleInfoMessageHintText) +  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText)
						+  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText) +  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText)
						+  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText) +  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText) + sex;
				infoMessage += 
						activity.getResources().getString(R.string.servicePeopleInfoMessageHintText) +  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText)
						+  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText) +  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText)
						+  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText) +  activity.getResources().getString(R.string.servicePeopleInfoMessageHintText) + serviceModel.getNativeplace() + "";
				break;
			case 2:
				infoMessage = serviceModel.getExpansion2();
				break;
			case 3:
				infoMessage = serviceModel.getAddress();
				break;
		}
		// The star level is converted once for the rating bar and once for the text beside it, so
		// both show the same value.
		holder.ratingBar.setRating(Float
				.valueOf(serviceModel.getStarlevel()));
		holder.ratingText.setText(Float.valueOf(serviceModel.getStarlevel())+ "");
		holder.dealText.setText(""+serviceModel.getDealnum()+"");
		holder.infoText.setText(infoMessage);
		// Listeners are set on every bind, replacing the ones from the row's previous use, so a
		// recycled view never acts on a stale entry.
		holder.actionButton.setOnClickListener(new ServiceButtonClickListener(this, serviceModel));
		convertView.setOnClickListener(new ServiceItemClickListener(this, serviceModel));
		return convertView;
	}
}
