/*
 * Feeds the price list from three parallel arrays on PriceListActivity. iconResIds sets the row
 * count, and each row shows the entry at its position from itemTexts, iconResIds and priceItems.
 * Each row view is inflated once and then reused through a PriceListViewHolder kept in its tag.
 */
package com.hs114.me.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

/**
 * 价目表适配器
 */
public class PriceListAdapter extends BaseAdapter
{
    protected PriceListAdapter(PriceListActivity activity)
    {
        this.activity = activity;
    }

    final PriceListActivity activity;

    @Override
    public int getCount()
    {
        // itemTexts and priceItems must be at least as long as iconResIds, because getView indexes
        // all three arrays with the same position.
        return this.activity.iconResIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PriceListViewHolder cache;
        // A recycled row already carries its holder in its tag, so findViewById runs only for
        // newly inflated rows.
        if (convertView == null)
        {
            // Inflating with a null parent means the item root's layout parameters are not
            // resolved against the list.
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.price_list_item_layout, null);

            cache = new PriceListViewHolder(this);
            cache.name = (TextView) convertView.findViewById(R.id.text_name);
            cache.detail = (TextView) convertView.findViewById(R.id.text_detail);
            cache.icon = (ImageView) convertView.findViewById(R.id.image_icon);

            convertView.setTag(cache);
        }
        else
        {
            cache = (PriceListViewHolder) convertView.getTag();
        }
        // The texts and icon are set on every call, so a reused row never keeps data from its
        // earlier position.
        cache.name.setText(this.activity.itemTexts[position]);
        cache.icon.setImageResource(this.activity.iconResIds[position]);
        cache.detail.setText(this.activity.priceItems[position]);
        return convertView;
    }
}
