/*
 * Drives the pay screens through the UI under Robolectric. Each test adds an order to the shared
 * backend lists, and the monthly test also adds a wage and a commission. It then signs the user in
 * through preferences, opens the Orders tab and taps a row's button. The PayActivity or
 * MonthOrderPayActivity that opens is worked by clicks and touch events. Results are read back
 * from the same JsonObject instances held in the backend lists, so the ordertype and balance
 * assertions see what the app's requests wrote. Because screens load data and answer payments
 * asynchronously, each assertion follows idle() or a waitUntil poll of the main looper.
 */
package com.hs114.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs114.me.activity.VoucherCouponsActivity;
import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.widget.VoucherCouponsView;

import hs114.standin.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying an order, a monthly wage and a commission, from the Orders tab. */
public class PayJobsTest extends AppTestBase {

	/**
	 * Phone of the default user. order() writes it into expansion1, and most tests open the Orders
	 * tab as this user.
	 */
	static final String TEL = "13800000001";

	/** an order of the user awaiting payment (ordertype 2, as choosing a service person leaves it) */
	static JsonObject order(int id, int ordertype, int servicetypeid, double price, String label) {
		// The fixed fields come from a JSON literal. The varying ones are added below with
		// addProperty, so id, ordertype and servicetypeid stay JSON ints and price stays a double
		// instead of being spliced into the string.
		JsonObject o = JsonParser.parseString("{\"userid\":1,\"ordernum\":\"DD" + id + "\",\"sreviceid\":102,"
				+ "\"ordertime\":\"2026/12/01 08:00:00\",\"paytime\":\"\",\"address\":\"3号楼\",\"expansion1\":\"" + TEL + "\"}")
				.getAsJsonObject();
		o.addProperty("id", id);
		o.addProperty("ordertype", ordertype);
		o.addProperty("servicetypeid", servicetypeid);
		o.addProperty("price", price);
		o.addProperty("expansion3", label);
		// The object itself is added to the list, and tests later read ordertype through the
		// returned reference once the app has paid.
		backend.list("core", "orders").add(o);
		return o;
	}

	static JsonObject user(String tel) {
		return backend.user(tel);
	}

	/** Orders tab of the signed-in user; the row of the order with this label: its button (or the row itself) tapped */
	MainActivity main;

	/**
	 * The row is found by testing whether each row's type text contains the label, so a label that
	 * is a substring of another label matches the first such row. Rows are built fresh through
	 * getView, so no layout pass is needed. An AssertionError is thrown when no row matches.
	 */
	View orderRow(String tel, String label) {
		// commit() writes synchronously, so the phone is stored before startMain reads it.
		PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", tel).commit();
		main = startMain();
		view(main, R.id.main_nav_btn_order).performClick();
		PullToRefreshListView list = view(main, R.id.order_listview);
		ListView lv = list.getRefreshableView();
		// The list fills only after the orders request answers, so the adapter is polled until it
		// has rows.
		waitUntil("orders listed", () -> adapter(lv).getCount() > 0);
		Adapter a = adapter(lv);
		for (int i = 0; i < a.getCount(); i++) {
			View row = a.getView(i, null, lv);
			if (((TextView) row.findViewById(R.id.order_options_type)).getText().toString().contains(label)) {
				return row;
			}
		}
		throw new AssertionError("no row " + label);
	}

	static Adapter adapter(ListView lv) {
		Adapter a = lv.getAdapter();
		// PullToRefreshListView adds header views, so getAdapter returns a HeaderViewListAdapter.
		// Unwrapping it makes position 0 the first order rather than a header.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	PayActivity openPay(String tel, String label) {
		orderRow(tel, label).findViewById(R.id.order_common_payment_btn).performClick();
		PayActivity pay = next(main, PayActivity.class);
		// voucherText is filled only once the balance arrives. The first test compares that text
		// with the stored balance.
		waitUntil("balance shown", () -> !pay.voucherText.getText().toString().isEmpty());
		return pay;
	}

	/** pay-method rows take touch events only */
	static void touch(View row) {
		// Sends a single ACTION_DOWN at the current uptime, then runs whatever the row posted.
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		idle();
	}

	static void idle() {
		// Runs the messages now due on the main looper without advancing its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** enters the password into the pay-password dialog and confirms */
	static void enterPassword(BaseActivity a, String password) {
		// Idling first lets the transaction that shows the dialog commit before the fragment is
		// looked up by its tag.
		idle();
		DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("pwd-dialog");
		assertNotNull("password dialog", d);
		((EditText) d.getDialog().findViewById(R.id.balance_pwd_edit)).setText(password);
		d.getDialog().findViewById(R.id.balance_pwd_confirm).performClick();
	}

	static void waitToast(int before) {
		// The caller passes the toast count read before its action, so any newer toast ends the
		// wait whatever its text.
		waitUntil("a toast", () -> ShadowToast.shownToastCount() > before);
	}

	static AlertDialog waitDialog(String message) {
		// Matches only when the latest dialog is an AlertDialog whose message equals the given
		// text exactly. The dialog is returned so the caller can press its buttons.
		waitUntil("dialog " + message, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static int ordertype(JsonObject o) {
		return o.get("ordertype").getAsInt();
	}

	static double balance(String tel) {
		return user(tel).get("balance").getAsDouble();
	}

	/** Balance with the pay password: a wrong one is refused, the right one pays. */
	@Test
	public void payByBalanceWithPassword() {
		JsonObject o = order(201, 2, 1010, 50.0, "余额付款");
		double before = balance(TEL);
		PayActivity pay = openPay(TEL, "余额付款");
		// The balance shown on the pay screen must equal the user's stored balance.
		assertEquals(before, Double.valueOf(pay.voucherText.getText().toString()), 0.001);
		view(pay, R.id.use_balance_check_box).performClick();
		assertTrue(pay.pwdPaySelected);
		view(pay, R.id.submit_button).performClick();
		// The count is read before the wrong password is entered, so waitToast waits for the
		// refusal toast.
		int toasts = ShadowToast.shownToastCount();
		enterPassword(pay, "000000");
		waitToast(toasts);
		// A wrong password leaves ordertype at 2, the balance unchanged and the screen open for a
		// second try.
		assertEquals(2, ordertype(o));
		assertEquals(before, balance(TEL), 0.001);
		assertFalse(pay.isFinishing());

		view(pay, R.id.submit_button).performClick();
		// The right password is read from the user record held by the backend.
		enterPassword(pay, Backend.str(user(TEL), "paypassword"));
		waitUntil("paid", pay::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		assertEquals(3, ordertype(o));
		// The whole price of 50 is taken from the balance, since no voucher was used.
		assertEquals(before - 50, balance(TEL), 0.001);
	}

	/** Paying by balance refused: too little balance (a blanked toast), and a user with no pay password. */
	@Test
	public void balanceRefusedWithoutMoneyOrPassword() {
		// A price of 100000 is above the balance, so ticking the balance box does not select
		// password payment.
		order(202, 2, 1010, 100000.0, "太贵");
		PayActivity pay = openPay(TEL, "太贵");
		view(pay, R.id.use_balance_check_box).performClick();
		assertFalse(pay.pwdPaySelected);

		JsonObject o = order(203, 2, 1010, 20.0, "无密码");
		// The order is moved to the second user's phone before that user opens the Orders tab.
		o.addProperty("expansion1", "13800000002");
		pay = openPay("13800000002", "无密码");
		view(pay, R.id.use_balance_check_box).performClick();
		// That user has no pay password, so ticking the balance box posts a toast instead of
		// selecting it. idle() lets that toast show.
		idle();
		assertFalse(pay.pwdPaySelected);
		assertEquals("您还没有设置支付密码", ShadowToast.getTextOfLatestToast());
	}

	/** With UnionPay chosen, a voucher from the list lowers the amount; UnionPay answers unpaid. */
	@Test
	public void voucherLowersTheAmountThenUnionPay() {
		JsonObject o = order(204, 2, 1010, 120.0, "代金券");
		PayActivity pay = openPay(TEL, "代金券");
		touch(view(pay, R.id.offline_layout));
		assertTrue(pay.offlineSelected);
		touch(view(pay, R.id.voucher_layout));
		// The intent is peeked, not taken, so next() can still start VoucherCouponsActivity.
		// receiveResult later routes the reply to this same request.
		Intent asked = shadowOf(pay).peekNextStartedActivityForResult().intent;
		VoucherCouponsActivity vouchers = next(pay, VoucherCouponsActivity.class);
		ViewGroup list = (ViewGroup) vouchers.findViewById(R.id.voucherPlaceholder);
		waitUntil("vouchers", () -> list.getChildCount() > 0);
		VoucherCouponsView first = null;
		// Takes the first VoucherCouponsView child, skipping any other view in the placeholder.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i) instanceof VoucherCouponsView && first == null) {
				first = (VoucherCouponsView) list.getChildAt(i);
			}
		}
		first.performClick();
		assertTrue(vouchers.isFinishing());
		Intent result = shadowOf(vouchers).getResultIntent();
		// The default of 0 would fail the next assertion.
		double off = result.getDoubleExtra("vourPrice", 0);
		assertTrue(off > 0);
		shadowOf(pay).receiveResult(asked, Activity.RESULT_OK, result);
		// The amount is the price minus the voucher, formatted by double concatenation. For
		// example, a 20.0 voucher gives "100.0元".
		assertEquals((120.0 - off) + "元", ((TextView) view(pay, R.id.pay_text)).getText().toString());
		assertTrue("UnionPay still chosen", pay.offlineSelected);

		view(pay, R.id.submit_button).performClick();
		// UnionPay answers with a cancel, so the order stays at ordertype 2.
		waitDialog("用户取消了支付");
		assertEquals(2, ordertype(o));
	}

	/** BestPay, WeChat and Alipay hand over to their stand-ins, which answer unpaid; the order stays to pay. */
	@Test
	public void thirdPartyMethodsLeaveTheOrderUnpaid() {
		JsonObject o = order(205, 2, 1010, 60.0, "第三方");
		PayActivity pay = openPay(TEL, "第三方");
		touch(view(pay, R.id.yzf_layout));
		view(pay, R.id.submit_button).performClick();
		// BestPay shows no dialog. Its answer is seen as yPaySelected turning false.
		waitUntil("BestPay stand-in answered", () -> !pay.yPaySelected);

		touch(view(pay, R.id.wx_layout));
		view(pay, R.id.submit_button).performClick();
		waitDialog("请检测您的微信是否是最新版本");

		String[] alipay = new String[1];
		// Replacing the screen's handler captures the Alipay result string from msg.obj instead of
		// letting the screen act on it.
		pay.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				alipay[0] = (String) msg.obj;
			}
		};
		touch(view(pay, R.id.test_layout));
		view(pay, R.id.submit_button).performClick();
		waitUntil("Alipay stand-in answered", () -> alipay[0] != null);
		// The whole result string serves as the failure message.
		assertTrue(alipay[0], alipay[0].startsWith("resultStatus={6001}"));
		assertEquals(2, ordertype(o));
		assertFalse(pay.isFinishing());
	}

	/** Cash payment, confirmed in the dialog, marks the order for cash. */
	@Test
	public void payInCash() {
		JsonObject o = order(206, 2, 1010, 80.0, "线下");
		PayActivity pay = openPay(TEL, "线下");
		// Tapping tip_icon sets voucherUsed. After that, touching the WeChat row only shows a
		// toast, and the method stays cash.
		view(pay, R.id.tip_icon).performClick();
		assertTrue(pay.voucherUsed);
		touch(view(pay, R.id.wx_layout));
		assertEquals("您已使用线下支付", ShadowToast.getTextOfLatestToast());
		view(pay, R.id.submit_button).performClick();
		// The positive button confirms the cash payment.
		waitDialog("是否线下付款？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("cash requested", pay::isFinishing);
		assertEquals("线下支付申请成功", ShadowToast.getTextOfLatestToast());
		assertEquals(9, ordertype(o));
		// Opening the Orders tab again rebuilds the row from the updated order, whose state button
		// becomes enabled with the cash text.
		TextView state = orderRow(TEL, "线下").findViewById(R.id.order_options_againOrder);
		assertTrue(state.isEnabled());
		assertEquals("线下支付", state.getText().toString());
	}

	/** A monthly order's wages and commissions; a wage paid by balance, a commission in cash. */
	@Test
	public void monthlyWagesAndCommissions() {
		// A tap on the row itself of this order with ordertype 10 opens MonthOrderInfoActivity.
		order(301, 10, 13, 6000.0, "月结");
		// The wage and the commission share id 301 and ordernum DD301 with the monthly order. Both
		// start at ordertype 1.
		JsonObject wage = JsonParser.parseString("{\"id\":301,\"orderid\":301,\"ordernum\":\"DD301\","
				+ "\"ordertype\":1,\"price\":10.0,\"paytime\":null,\"paytype\":0,\"wagetime\":\"2026-11\"}").getAsJsonObject();
		backend.list("order", "wages").add(wage);
		JsonObject commission = JsonParser.parseString("{\"id\":301,\"tel\":\"" + TEL + "\",\"userid\":1,\"companyid\":103,"
				+ "\"codetype\":13,\"ordernum\":\"DD301\",\"ordertype\":1,\"paytype\":0,\"price\":33.0,\"stime\":\"2026/11/01\","
				+ "\"etime\":\"2026/11/30\",\"paytime\":null}").getAsJsonObject();
		backend.list("order", "commissions").add(commission);
		double before = balance(TEL);
		orderRow(TEL, "月结").performClick();
		MonthOrderInfoActivity info = next(main, MonthOrderInfoActivity.class);

		view(info, R.id.wage_button).performClick();
		GongziActivity wages = next(info, GongziActivity.class);
		waitUntil("wages", () -> wages.adapter.getCount() > 0);
		assertEquals(1, wages.adapter.getCount());
		// getView with a null parent still builds the row and its pay button.
		wages.adapter.getView(0, null, null).findViewById(R.id.btn_pay).performClick();
		MonthOrderPayActivity pay = next(wages, MonthOrderPayActivity.class);
		// The password icon is clicked only after hasPayPassword turns true, once the user's
		// details have loaded.
		waitUntil("balance", () -> pay.hasPayPassword);
		view(pay, R.id.order_pay_pwd_icon).performClick();
		view(pay, R.id.order_pay_submit).performClick();
		enterPassword(pay, Backend.str(user(TEL), "paypassword"));
		waitUntil("wage paid", pay::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// The wage moves from ordertype 1 to 2, and the balance drops by its price of 10.
		assertEquals(2, ordertype(wage));
		assertEquals(before - 10, balance(TEL), 0.001);

		view(info, R.id.commission_button).performClick();
		YongjinActivity commissions = next(info, YongjinActivity.class);
		waitUntil("commissions", () -> commissions.adapter.getCount() > 0);
		View row = null;
		// Finds the row by its price text. If several rows match, the last one wins.
		for (int i = 0; i < commissions.adapter.getCount(); i++) {
			View r = commissions.adapter.getView(i, null, null);
			if ("33.0元".equals(((TextView) r.findViewById(R.id.text_price)).getText().toString())) {
				row = r;
			}
		}
		row.findViewById(R.id.btn_pay).performClick();
		MonthOrderPayActivity cash = next(commissions, MonthOrderPayActivity.class);
		// The number 13 reaches the pay screen as the string extra sid.
		assertEquals("13", cash.getIntent().getStringExtra("sid"));
		// order_pay_voucher_help is clicked before submit, and submit then asks for cash payment
		// in a dialog.
		view(cash, R.id.order_pay_voucher_help).performClick();
		view(cash, R.id.order_pay_submit).performClick();
		waitDialog("是否线下付款？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("cash requested", cash::isFinishing);
		// The commission moves from ordertype 1 to 3.
		assertEquals(3, ordertype(commission));
	}
}
