/*
 * Runs the parent's order sync but skips the expired-order check; it stores the fetched list as
 * JSON under hs114_order in the order preferences.
 */
package com.hs114.order.activity.task;

import android.content.Context;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.PreferencesHelper;

import java.util.List;

/**
 * 每小时同步一次订单：存入 order.db，并把订单快照记在 com.hs114.order 的 hs114_order 里（登录时清为 "[]"）。
 */
public class BackgroundSync extends OrdersReqInfoPop {

	public BackgroundSync(Context context) {
		super(context);
	}

	@Override
	public void run() {
		List<OrderModel> orders = syncOrders();
		if (orders != null) {
			// commit writes synchronously, which blocks only this background thread.
			PreferencesHelper.getOrderPrefs().edit().putString("hs114_order", new Gson().toJson(orders)).commit();
		}
	}
}
