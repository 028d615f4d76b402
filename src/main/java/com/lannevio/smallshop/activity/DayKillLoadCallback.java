/*
 * Handles the reply for an activity's goods. It parses an ActivityModel and, when that carries a
 * goods list, stamps each item with the activity's type and binds the items to the list view
 * through a new GoodsAdapter. For type 2 the start and end times also appear as a header range. A
 * null model gives a no-such-activity toast, and a model without a list changes nothing.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.ActivityModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.smallshop.adapter.GoodsAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DayKillLoadCallback extends RequestTask {
	final ShopDayKillActivity activity;

	protected DayKillLoadCallback(ShopDayKillActivity activity, Bundle param,
			boolean showPromp, String key) {
		super(param, showPromp, key);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		activity.activityModel = gson.fromJson(result, ActivityModel.class);
		if (activity.activityModel != null) {
			activity.goodsList = activity.activityModel.getList();
			if (activity.goodsList != null) {
				if (activity.type == 2) {
					String startTime = activity.activityModel.getStime();
					String endTime = activity.activityModel.getEtime();
					// Times are read as year/month/day on a 24-hour clock and cut to hour and
					// minute, so a 09:30:00 start and 11:00:00 end show as 09:30-11:00.
					SimpleDateFormat dfs = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss");
					SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
					try {
						String strTime = df1.format(dfs.parse(startTime));
						String endTime_ = df1.format(dfs.parse(endTime));
						activity.headerText.setText(strTime + "-" + endTime_);
					} catch (ParseException e) {
						DisplayUtils.showToast("活动已结束，请关注下次活动时间！");
					}
				}
				// Each item gets the activity's type before the adapter is built.
				for (SmallSSFragmentPriceModel sspm : activity.goodsList) {
					sspm.setType(activity.type);
				}
				activity.goodsAdapter = new GoodsAdapter(activity.goodsList,
						activity, activity.cartClickListener,
						activity.shopClickListener, activity.type,
						activity.companyId, activity.company);
				activity.goodsListView.setAdapter(activity.goodsAdapter);
				activity.goodsAdapter.notifyDataSetChanged();
			}
		} else {
			DisplayUtils.showToast("抱歉暂时没有该类活动");
		}
	}

}
