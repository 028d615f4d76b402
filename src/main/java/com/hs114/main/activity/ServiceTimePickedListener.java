/*
 * Writes a picked date to both the visible serviceTimeInput, formatted to minutes, and the
 * serviceTime field that fillOrderParams later formats with seconds.
 */
package com.hs114.main.activity;

import com.hs114.main.widget.DateSelectCallback;
import com.lannevio.hs114_p.util.DateUtil;

import java.util.Date;

class ServiceTimePickedListener implements
		DateSelectCallback {
			final BaseOrderActivity2 owner;
			ServiceTimePickedListener(BaseOrderActivity2 inOwner) {
				owner=inOwner;
			}

			@Override
			public void onDateSelected(Date date) {
				owner.serviceTimeInput.setText(DateUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
				// 实际计算出的平台服务时间
				owner.serviceTime = date;

			}
		}
