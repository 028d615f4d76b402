/*
 * Parses a push payload and shows one order or message notification per entry. extra is split on
 * '_' into entries, and each entry is split on ',' into a numeric type and a value. Types 1 to 10
 * map to fixed order texts, and type 0 shows the value itself as a general message.
 */
package com.lannevio.hs114_p.util;

import android.content.Context;

import com.lannevio.hs114_p.database.DbManager;

/**
 * 推送结果处理器
 *
 */
public class PushResultHandler {

	public PushResultHandler(Context context) {
	}

	/**
	 * extra must not be null. For example, "1,123_6,123" shows the type 1 notification and sets
	 * the dot state for 123, then shows the type 6 payment notification.
	 */
	public void handlePushResult(String[] str, String extra) {

		LogUtil.logError("------------->>推送结果：" + extra);

		String extraArr[] = extra.split("_");
		LogUtil.logError("-----一次分割>>" + extraArr[0]);

		for (int i = 0; i < extraArr.length; i++) {

			String pushData[] = extraArr[i].split(",");
			LogUtil.logError("-----二次分割>>" + extraArr[i]);

			// A malformed entry stops the whole loop, so any later entries are dropped; a type
			// that is not a number throws NumberFormatException.
			if (pushData.length < 2 || StringUtils.isBlank(pushData[0])) {
				break;
			}
			int type = Integer.valueOf(pushData[0]);

			if (type == 1) {
				// Each type uses its own number as the notification id, so repeated pushes of one
				// type replace each other.
				NotificationHelper.showOrderNotificationWithIntent(1, "您的订单有新人抢单", null);
				// 设置有新订单状态
				DbManager.getInstance().setDotType(1, pushData[1]);

			} else if (type == 2) {
				NotificationHelper.showOrderNotificationWithIntent(2, "您的直通单被拒绝", null);

			} else if (type == 3) {
				NotificationHelper.showOrderNotificationWithIntent(3, "对不起服务人员不同意取消订单", null);

			} else if (type == 4) {
				NotificationHelper.showOrderNotificationWithIntent(4, "您的订单已成功取消", null);

			} else if (type == 5) {
				NotificationHelper.showOrderNotificationWithIntent(5, "有订单需要您去付款", null);

			} else if (type == 6) {
				NotificationHelper.showOrderNotificationWithIntent(6, "恭喜您，订单支付成功", null);

			} else if (type == 7) {
				NotificationHelper.showOrderNotificationWithIntent(7, "订单线下支付成功", null);

			} else if (type == 8) { // 订单过期

				// When the local database has an order number for the id given in the value, the
				// detail notification carries it; otherwise a plain order notification is shown.
				if (StringUtils.isBlank(DbManager.getInstance().getOrderNum(Integer.valueOf(pushData[1])))) {

					NotificationHelper.showOrderNotificationWithIntent(8, "您有订单过期", null);

				} else {

					NotificationHelper.showOrderDetailNotification(8, "您有订单过期",
							DbManager.getInstance().getOrderNum(Integer.valueOf(pushData[1])), pushData[1]);
				}

			} else if (type == 9) {
				NotificationHelper.showOrderNotificationWithIntent(9, "工资支付成功", null);

			} else if (type == 10) {
				NotificationHelper.showOrderNotificationWithIntent(10, "佣金支付成功", null);

			} else if (type == 0) {
				// Type 0 uses only the text between the first and second comma, since the split
				// above cuts off anything after a further comma.
				NotificationHelper.showNotification(0, pushData[1]);
			}
		}
	}
}
