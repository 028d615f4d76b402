/*
 * Opens MonthOrderPayActivity for one unpaid wage record. It passes the record under "gzm" and
 * GongziActivity's serviceId under "sid", reaching that activity through the adapter field.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.model.GongZiModel;

class GongziPayClickListener implements View.OnClickListener{
		
		private final GongZiModel model;

		GongziPayClickListener(GongziAdapter adapter, GongZiModel model) {
			this.adapter = adapter;
			this.model = model;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.activity, MonthOrderPayActivity.class);//创建Intent对象
			intent.putExtra("Type", "1");// 1工资 2佣金
			intent.putExtra("gzm", model);
			intent.putExtra("sid", adapter.activity.serviceId);
			adapter.activity.startActivity(intent);
		}
		
		final GongziAdapter adapter;
	}
