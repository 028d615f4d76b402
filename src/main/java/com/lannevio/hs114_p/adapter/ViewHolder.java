/*
 * Holds the row TextView that DialogItemAdapter caches in each row's tag.
 */
package com.lannevio.hs114_p.adapter;

import android.widget.TextView;

class ViewHolder{
	public TextView textView;
}
