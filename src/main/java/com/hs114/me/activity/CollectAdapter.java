/*
 * Feeds the CollectActivity's collectList to a ListView, one favourite service provider per row.
 * The list is read live from the activity, so replacing it and calling notifyDataSetChanged
 * redraws the rows. Each row reuses the grab_single_list_item layout through a CollectViewHolder
 * kept in the view's tag. The row's cancel button calls the activity's cancelCollect, and tapping
 * the row opens the provider's details.
 */
package com.hs114.me.activity;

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

public class CollectAdapter extends BaseAdapter {

    final CollectActivity activity;

    public CollectAdapter(CollectActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the row most recently bound in getView; it reflects only the last call, not any user
     * selection.
     */
    ServiceModel currentService = null;

    @Override
    public int getCount() {
        // A null list, for example before the first load finishes, counts as empty.
        return this.activity.collectList == null ? 0 : this.activity.collectList.size();
    }

    @Override
    public Object getItem(int location) {
        // Assumes a non-null list, which holds because ListView only asks for positions below
        // getCount.
        return this.activity.collectList.get(location);
    }

    @Override
    public long getItemId(int location) {
        // The position doubles as the id, so ids follow list order rather than the service itself.
        return location;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CollectViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, so the findViewById lookups run
        // once per inflated view.
        if (convertView != null) {
            viewHolder = (CollectViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.grab_single_list_item, null);
            viewHolder = new CollectViewHolder(this);
            // The shared layout has two buttons: the contact button is hidden and disabled, and
            // the other is shown and enabled as the cancel button.
            viewHolder.placeholderButton = (Button) convertView.findViewById(R.id.btn_info_contact);
            viewHolder.placeholderButton.setVisibility(View.INVISIBLE);
            viewHolder.placeholderButton.setEnabled(false);
            viewHolder.cancelButton = (Button) convertView.findViewById(R.id.btn_service_contact);
            viewHolder.cancelButton.setVisibility(View.VISIBLE);
            viewHolder.cancelButton.setEnabled(true);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.service_avatar);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.service_name);
            viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.rat_star);
            viewHolder.infoView = (TextView) convertView.findViewById(R.id.info);
            viewHolder.extraView = (TextView) convertView.findViewById(R.id.order_date);
            viewHolder.serviceCountView = (TextView) convertView.findViewById(R.id.server_count);
            convertView.setTag(viewHolder);
        }
        currentService = (ServiceModel) activity.collectList.get(position);
        final ServiceModel serviceModel = (ServiceModel) activity.collectList.get(position);
        // The avatar path is relative to the server root and is only loaded when it is not blank.
        if (!StringUtils.isBlank(serviceModel.getExpansion1())) {
            ImageLoaderUtils.displayImage(viewHolder.avatarView,
                    "http://203.0.113.10:8099/" + serviceModel.getExpansion1());
        }
        viewHolder.nameView.setText(serviceModel.getName().trim());
        viewHolder.ratingBar.setRating(Float.valueOf(serviceModel.getStarlevel()));
        viewHolder.serviceCountView.setText("服务：" + serviceModel.getDealnum() + "次");
        final String seperator = activity.getResources().getString(R.string.separator);
        // The language comes from the activity's getTypeLabel and the age label from the ID number
        // through IdCardUtil; each pair of parts is joined by the separator written twice.
        final String serviceInfo = StringUtils.concatNonNull("语言:" + activity.getTypeLabel(serviceModel.getDialect()),
                seperator, seperator, "籍贯:" + serviceModel.getNativeplace(), seperator, seperator,
                IdCardUtil.getAgeLabel(serviceModel.getIdcode()));
        viewHolder.infoView.setText(serviceInfo);
        // New listeners are attached on every bind, so a recycled row always acts on the model it
        // now shows.
        viewHolder.cancelButton.setOnClickListener(new CollectItemCancelListener(this, serviceModel));
        convertView.setOnClickListener(new CollectItemClickListener(this, serviceModel));
        return convertView;
    }

}
