/*
 * Drives the app's background work directly. The order-update and sync tasks are run on a built
 * but not created service, the socket service receives the backend's pushes, the push handler
 * parses raw records, and the WeChat entry screens read result extras. Seeded orders go into the
 * backend's core orders list, which lasts for the whole class, so each test uses its own order id.
 */
package com.lannevio.hs114_p.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.database.DbManager;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.wxapi.WXEntryActivity;
import com.lannevio.hs114_p.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BackgroundTest extends AppTestBase {

	/**
	 * This phone is set as the logged-in user, and order() writes it into each seeded order's
	 * expansion1.
	 */
	static final String TEL = "13800000001";

	/**
	 * The order number is "DD" plus the id, so 9001 becomes DD9001, which the dialogs are checked
	 * for. serviceTime decides whether the order is already past its time.
	 */
	private static JsonObject order(int id, int type, String serviceTime) {
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("userid", 1);
		o.addProperty("ordernum", "DD" + id);
		o.addProperty("ordertype", type);
		o.addProperty("servicetime", serviceTime);
		o.addProperty("ordertime", "2026/12/01 10:00:00");
		o.addProperty("price", 50.0);
		o.addProperty("servicetypeid", 1060);
		o.addProperty("expansion1", TEL);
		return o;
	}

	/** The 3-minute order update stores the user's orders (an order past its time asks to rebook, once); the hourly sync keeps them too. */
	@Test
	public void orderUpdateStoresOrdersAndOffersRebook() {
		PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", TEL).commit();
		backend.list("core", "orders").add(order(9001, 1, "2026-01-01 09:00:00"));
		MainActivity main = startMain();
		view(main, R.id.main_nav_btn_order).performClick();
		// The rebook dialog is offered only while this flag is true. The task then clears it, as
		// checked below, so the dialog comes once.
		PreferencesHelper.getVarsPrefs().edit().putBoolean("isNotifyExpired", true).commit();

		HS114PService service = Robolectric.buildService(HS114PService.class).get();
		// run() is called on the test thread instead of waiting for the service's schedule.
		new OrderUpdateTask(service).run();
		waitUntil("the rebook dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
		assertTrue(message.getText().toString().contains("DD9001"));
		// The update wrote the order into DbManager under its id.
		assertEquals("DD9001", DbManager.getInstance().getOrderNum(9001));
		assertFalse(PreferencesHelper.getVarsPrefs().getBoolean("isNotifyExpired", true));

		new BackgroundSyncTask(service).run();
		// The sync keeps the orders JSON in the order preferences under "hs114_order".
		waitUntil("the hourly sync", () -> PreferencesHelper.getOrderPrefs().getString("hs114_order", "").contains("DD9001"));
	}

	/** Orders changed on the server reach the logged-in app as push notifications; a tap opens the Orders tab, the expiring one asks to rebook. */
	@Test
	public void serverOrderChangesArePushedAndOpenOrders() {
		PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", TEL).commit();
		backend.list("core", "orders").add(order(9002, 1, "2027-01-01 09:00:00"));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = quietAfterTest(controller.get());
		new com.hs114.order.activity.task.OrdersReqInfoPop(main).run();
		// These two backend changes to order 9002 produce the pushes the socket service is about
		// to read.
		backend.grab(9002, 1, 80.0);
		backend.expire(9002);
		ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		// As the checks below show, notification 1 carries the grab ticker, and notification 8's
		// intent leads to the rebook dialog. Both must arrive before the socket service is
		// stopped.
		waitUntil("the pushed notifications", () -> shadowOf(nm).getNotification(1) != null && shadowOf(nm).getNotification(8) != null);
		// Destroying the service stops its push reader within this test.
		socket.destroy();
		assertEquals("您的订单有新人抢单", String.valueOf(shadowOf(nm).getNotification(1).tickerText));

		// getSavedIntent() unwraps the Intent inside the notification's PendingIntent. It is
		// delivered through newIntent, as the running main screen receives it.
		controller.pause().newIntent(shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent()).resume();
		assertTrue(((RadioButton) view(main, R.id.tab_radio_order)).isChecked());
		// a tap on a notification of the running (singleTop) main screen: pause, new intent, resume
		controller.pause().newIntent(shadowOf(shadowOf(nm).getNotification(8).contentIntent).getSavedIntent()).resume();
		waitUntil("the rebook dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
		assertTrue(message.getText().toString().contains("DD9002"));
	}

	/** A push record without a value is skipped instead of killing the reader. */
	@Test
	public void malformedPushIsSkipped() {
		// The record pairs "4" with "9003_8". The call must return without throwing, and
		// notification 4 is still posted.
		new com.lannevio.hs114_p.util.PushResultHandler(HS114_PApplication.getInstance())
				.handlePushResult(new String[] { "4", "9003_8" }, "4,9003_8");
		NotificationManager nm = (NotificationManager) HS114_PApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(nm).getNotification(4));
	}

	/** WeChat's entry screens report the pay result WeChat hands them. */
	@Test
	public void wechatEntriesReportPayResult() {
		// These extras are laid out as the WeChat SDK bundles a response. Command type 5 is the
		// pay response, error code 0 is success, and -2, used below, is a user cancel.
		Intent paid = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0);
		ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, paid).setup();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.get().isFinishing());

		Intent cancelled = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", -2);
		Robolectric.buildActivity(WXPayEntryActivity.class, cancelled).setup();
		// The pay entry screen reports through an AlertDialog, where the plain entry screen above
		// shows a toast and finishes.
		assertEquals("支付取消", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}
}
