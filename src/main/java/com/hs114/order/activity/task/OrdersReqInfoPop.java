/*
 * Thread that fetches the logged-in user's orders and stores them in the database. When the
 * isNotifyExpired flag is set, it then looks for the first order of type 1 whose service time has
 * passed. It broadcasts that order's number and id inside this app and clears the flag, so each
 * setting of the flag yields at most one broadcast. syncOrders is shared with subclasses that
 * handle the list differently.
 */
package com.hs114.order.activity.task;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.database.DbManager;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.HttpClient;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 定时取当前用户的订单存入 order.db；下单后（isNotifyExpired）发现还没人接、服务时间已过的订单，
 * 就广播给订单列表弹出“重新下单”对话框，只提醒一次。
 */
public class OrdersReqInfoPop extends Thread {

	protected final Context context;

	public OrdersReqInfoPop(Context context) {
		this.context = context;
	}

	/** 未登录或请求失败时返回 null */
	protected List<OrderModel> syncOrders() {
		String tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
		if ("".equals(tel)) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("FunctionID", "60013");
		params.put("Tel", tel);
		try {
			String json = HttpClient.post("http://203.0.113.10:8099/ServerOrder.aspx", params);
			// A reply that is not valid JSON makes Gson throw, which falls into the catch, so
			// nothing is saved.
			List<OrderModel> orders = new Gson().fromJson(json, new TypeToken<List<OrderModel>>() {}.getType());
			DbManager.getInstance().saveOrders(orders);
			return orders;
		} catch (Exception e) {
			LogUtil.logException(e);
			return null;
		}
	}

	@Override
	public void run() {
		List<OrderModel> orders = syncOrders();
		if (orders == null || !PreferencesHelper.getVarsPrefs().getBoolean("isNotifyExpired", false)) {
			return;
		}
		// Slashes and zero-padded 24-hour fields let this be compared as plain text with the order
		// times.
		String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(new Date());
		for (OrderModel order : orders) {
			String time = order.getServicetime();
			// 待接单（ordertype 1）且服务时间已到（时间写作 yyyy-MM-dd 或 yyyy/MM/dd）
			if (order.getOrdertype() == 1 && time != null && time.replace('-', '/').compareTo(now) <= 0) {
				Intent intent = new Intent("com.hs114.order.fragment.OrderFragment.UpdateOrderReceiver")
						.setPackage(context.getPackageName());
				intent.putExtra("ordernum", order.getOrdernum());
				intent.putExtra("ordernumid", "" + order.getId());
				context.sendBroadcast(intent);
				// Clearing the flag and returning after the first match means later expired orders
				// in the same list get no broadcast.
				PreferencesHelper.getVarsPrefs().edit().putBoolean("isNotifyExpired", false).commit();
				return;
			}
		}
	}
}
