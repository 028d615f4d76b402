package com.lannevio.hs114_p.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.MainActivity;

import java.util.Random;

/**
 * 通知帮助类。
 *
 */
public class NotificationHelper {

	/**
	 * Read when the class loads, so the application instance must exist before this class is first
	 * used.
	 */
	private static Context context = HS114_PApplication.getInstance();

	/**
	 * A shared field that every show method reassigns just before using it.
	 */
	private static NotificationManager notificationManager = null;

	/** Android 8 起通知须属于一个渠道：建好应用的渠道，把通知放进去 */
	public static Notification withChannel(Notification notification) {
		// Below API 26 notifications carry no channel, so the notification is returned unchanged.
		if (android.os.Build.VERSION.SDK_INT < 26) {
			return notification;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel whose id already exists only updates its name and description, so
		// repeating this for each notification still leaves one channel.
		manager.createNotificationChannel(new android.app.NotificationChannel("hs114", "爱生活",
				NotificationManager.IMPORTANCE_DEFAULT));
		// recoverBuilder rebuilds a Builder from the finished notification, so the channel id can
		// be set on the rebuilt copy.
		return Notification.Builder.recoverBuilder(context, notification).setChannelId("hs114").build();
	}

	// 推送消息
	public static void showNotification(int id, String str) {

		notificationManager = (NotificationManager) HS114_PApplication
				.getInstance().getSystemService(
						Context.NOTIFICATION_SERVICE);

		// The notification is described the old way, through public fields and setLatestEventInfo;
		// withChannel adds the channel afterwards.
		Notification notification = new Notification();
		notification.icon = R.drawable.icon;// 设置图标
		notification.tickerText = str;
		notification.sound = Uri.parse("android.resource://"
				+ context.getPackageName() + "/" + R.raw.audio);

		Intent intent = new Intent(context, MainActivity.class);
		// MainActivity receives item = 1 here, while the order variants pass item = 3 or order
		// details instead.
		intent.putExtra("item", 1);
		intent.putExtra("id", id);
		// SINGLE_TOP delivers the intent to a MainActivity that is already on top of the stack
		// instead of starting another one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// A random request code from 0 to 9999 keeps the PendingIntents apart, so
		// FLAG_UPDATE_CURRENT does not overwrite one notification's extras with another's; two
		// equal draws would still share one intent. FLAG_IMMUTABLE is required when targeting API
		// 31 or later.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				new Random().nextInt(10000), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		notification.setLatestEventInfo(context, "爱生活消息通知：", str,
				pendingIntent);

		// id doubles as the notify id, so a later notification with the same id replaces the
		// earlier one.
		notificationManager.notify(id, withChannel(notification));
	}

	// 订单消息
	public static void showOrderNotificationWithIntent(int id, String str,
			PendingIntent pendingIntent) {

		notificationManager = (NotificationManager) HS114_PApplication
				.getInstance().getSystemService(
						Context.NOTIFICATION_SERVICE);

		Notification notification = new Notification();
		notification.icon = R.drawable.icon_order;// 设置图标
		notification.tickerText = str;
		notification.sound = Uri.parse("android.resource://"
				+ context.getPackageName() + "/" + R.raw.audio);

		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("item", 3);
		intent.putExtra("id", id);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// A PendingIntent supplied by the caller takes precedence; the MainActivity intent built
		// above is used only when null is passed, as PushResultHandler always does.
		if (pendingIntent == null) {
			pendingIntent = PendingIntent.getActivity(context,
					new Random().nextInt(10000), intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}

		notification.setLatestEventInfo(context, "爱生活订单通知：", str, pendingIntent);

		notificationManager.notify(id, withChannel(notification));
	}

	public static void showOrderDetailNotification(int id, String str, String orderNum, String orderId) {

		notificationManager = (NotificationManager) HS114_PApplication
				.getInstance().getSystemService(
						Context.NOTIFICATION_SERVICE);

		Notification notification = new Notification();
		notification.icon = R.drawable.icon_order;// 设置图标
		notification.tickerText = str;
		notification.sound = Uri.parse("android.resource://"
				+ context.getPackageName() + "/" + R.raw.audio);

		Intent intent = new Intent(context, MainActivity.class);
		// Carries the order number and order id in place of an item extra.
		intent.putExtra("orderNum", orderNum);
		intent.putExtra("orderId", orderId);
		intent.putExtra("id", id);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				new Random().nextInt(10000), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		notification.setLatestEventInfo(context, "爱生活订单通知：", str, pendingIntent);

		notificationManager.notify(id, withChannel(notification));
	}
}
