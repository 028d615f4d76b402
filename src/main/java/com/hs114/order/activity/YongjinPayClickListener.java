/*
 * Opens MonthOrderPayActivity for one unpaid commission record. It passes the record under "yjm"
 * and the row's codetype, converted to a string, under "sid".
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.model.YongjinModel;

class YongjinPayClickListener implements View.OnClickListener{
		
		private final YongjinModel model;
		private final int sid;
		
		YongjinPayClickListener(YongjinAdapter adapter, YongjinModel model,int sid) {
			this.adapter = adapter;
			this.model = model;
			this.sid = sid;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.activity, MonthOrderPayActivity.class);//创建Intent对象
			intent.putExtra("Type", "2");// 1工资 2佣金
			intent.putExtra("yjm", model);
			intent.putExtra("sid", String.valueOf(sid));
			adapter.activity.startActivity(intent);
		}
		
		final YongjinAdapter adapter;
	}
