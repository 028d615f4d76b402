/*
 * Robolectric tests of the purse, bill, top-up, payment password, voucher and favourite screens,
 * each starting from meTab with a logged-in phone. Assertions check both the screens and the
 * backend's JSON users and lists. The tests also edit those lists mid-test to drive refreshes and
 * refusals. When an answer leaves no visible trace, waitForRequests or waitUntil holds the
 * assertion until the requests are done. ShadowToast.reset before a click makes shownToastCount
 * count only the toasts from that click.
 */
package com.hs114.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs114.me.activity.CollectActivity;
import com.hs114.me.activity.MyAccountActivity;
import com.hs114.me.activity.MyPurseActivity;
import com.hs114.me.activity.ResetDealKeyActivity;
import com.hs114.me.activity.SetDealKeyActivity;
import com.hs114.me.activity.TopActivity;
import com.hs114.me.activity.VoucherCouponsActivity;
import com.hs114.order.activity.ServicePeopleInfoActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.ServiceModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Me tab's money jobs, logged in, against the stand-in backend (billing answers unpaid). */
public class MeMoneyTest extends MeTestBase {

	/** The purse shows the balance; the bill lists top-ups (default tab) and trades. */
	@Test
	public void purseAndBill() {
		meTab("13800000001");
		MyPurseActivity purse = openFromMe(R.id.profile_purse, MyPurseActivity.class);
		// The balance is loaded asynchronously; this user has 200.0.
		waitUntil("balance", () -> "200.0".equals(((TextView) view(purse, R.id.incomeString)).getText().toString()));
		// Checks that the deal-key row opens its screen; that screen is left open under the purse.
		open(purse, R.id.rl_deal_key, SetDealKeyActivity.class);

		MyAccountActivity bill = open(purse, R.id.rl_account, MyAccountActivity.class);
		ListView list = view(bill, R.id.my_order_list);
		// The bill opens on the top-up tab; the adapter starts out null, so both conditions are
		// polled.
		waitUntil("top-ups", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		View topUp = list.getAdapter().getView(0, null, list);
		assertEquals("支付宝", ((TextView) topUp.findViewById(R.id.title)).getText().toString());
		assertEquals("100.0", ((TextView) topUp.findViewById(R.id.price)).getText().toString());
		// The expense tab reloads the same list with trade rows; a trade_no view in row 0 shows
		// the new rows have arrived.
		view(bill, R.id.rl_expense).performClick();
		waitUntil("trades", () -> list.getAdapter().getView(0, null, list).findViewById(R.id.trade_no) != null);
		View trade = list.getAdapter().getView(0, null, list);
		assertEquals("服务人员工资", ((TextView) trade.findViewById(R.id.trade_type)).getText().toString());
		assertTrue(((TextView) trade.findViewById(R.id.trade_no)).getText().toString().endsWith("dd14600000006"));
	}

	/** The package preview, amount rules, and each pay method handing over to its stand-in, unpaid. */
	@Test
	public void topUpWithEachMethodStaysUnpaid() {
		meTab("13800000001");
		MyPurseActivity purse = openFromMe(R.id.profile_purse, MyPurseActivity.class);
		TopActivity top = open(purse, R.id.rl_top_up, TopActivity.class);
		type(top, R.id.amountEdit, "100");
		// Typing 100 shows the package preview of 110.0.
		waitUntil("package", () -> "110.0".equals(((TextView) view(top, R.id.balanceText)).getText().toString()));
		view(top, R.id.topSubmitButton).performClick();
		toast("请选择支付方式");
		// 0.5 is refused even once a pay method is chosen.
		type(top, R.id.amountEdit, "0.5");
		view(top, R.id.UnionPayLayout).performClick();
		view(top, R.id.topSubmitButton).performClick();
		toast("金额输入有误，请重新输入");
		type(top, R.id.amountEdit, "100");

		// The live backend array, so each new top-up order shows up in topups.size().
		JsonArray topups = backend.list("me", "topups");
		int[] methods = { R.id.UnionPayLayout, R.id.AlipayLayout, R.id.YeePayLayout, R.id.WeChatPayLayout };
		// Each method's submission must add exactly one top-up order; before is that order's
		// index.
		for (int i = 0; i < methods.length; i++) {
			int before = topups.size();
			view(top, methods[i]).performClick();
			view(top, R.id.topSubmitButton).performClick();
			waitUntil("top-up order " + i, () -> topups.size() == before + 1);
			JsonObject order = topups.get(before).getAsJsonObject();
			// Index 2 is the YeePayLayout choice, whose order gains a bestpayOrdered flag once
			// handed over.
			if (i == 2) {
				waitUntil("BestPay order", () -> order.has("bestpayOrdered"));
			}
			// The WeChat choice answers with a dialog asking the user to check their WeChat
			// version.
			if (i == 3) {
				waitUntil("WeChat answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
						&& "请检测您的微信是否是最新版本".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
			}
			shadowOf(Looper.getMainLooper()).idle();
			ShadowToast.reset();
			// Pausing and resuming by reflection acts as a return from the payment app; on resume
			// the screen reports the top-up unfinished.
			ReflectionHelpers.callInstanceMethod(top, "onPause");
			ReflectionHelpers.callInstanceMethod(top, "onResume");
			toast("充值操作未完成");
			assertFalse(order.get("paid").getAsBoolean());
			// The order stays unpaid and the screen stays open, ready for the next method.
			assertFalse(top.isFinishing());
		}
		// None of the four attempts changed the balance.
		assertEquals(200.0, backend.user("13800000001").get("balance").getAsDouble(), 0);
	}

	/** Set the payment password (both entries must match, also after the first changes), then reset it with the old one. */
	@Test
	public void paymentPassword() {
		meTab("13800000002");
		MyPurseActivity purse = openFromMe(R.id.profile_purse, MyPurseActivity.class);
		// A non-empty balance shows the purse has loaded before its row is used.
		waitUntil("balance", () -> ((TextView) view(purse, R.id.incomeString)).getText().length() > 0);
		SetDealKeyActivity set = open(purse, R.id.rl_deal_key, SetDealKeyActivity.class);
		type(set, R.id.pwdEdit, "123456");
		type(set, R.id.confirmEdit, "123457");
		// While the two entries differ, the submit button's background is darkgray.
		assertEquals(set.getResources().getColor(R.color.darkgray),
				((ColorDrawable) view(set, R.id.submitButton).getBackground()).getColor());
		// This click with mismatched entries is expected to set nothing.
		view(set, R.id.submitButton).performClick();
		type(set, R.id.confirmEdit, "123456");
		assertEquals(set.getResources().getColor(R.color.orangered),
				((ColorDrawable) view(set, R.id.submitButton).getBackground()).getColor());
		// Changing the first entry after the pair matched makes them differ again, so the submit
		// leaves paypassword empty.
		type(set, R.id.pwdEdit, "654321");
		view(set, R.id.submitButton).performClick();
		// Waiting for requests first makes the empty value prove that nothing was saved.
		waitForRequests(set);
		assertEquals("", backend.user("13800000002").get("paypassword").getAsString());
		type(set, R.id.pwdEdit, "123456");
		view(set, R.id.submitButton).performClick();
		waitUntil("set", set::isFinishing);
		assertEquals("123456", backend.user("13800000002").get("paypassword").getAsString());
		// a second setting is refused, and the screen shows its toast
		SetDealKeyActivity again = open(purse, R.id.rl_deal_key, SetDealKeyActivity.class);
		type(again, R.id.pwdEdit, "111111");
		type(again, R.id.confirmEdit, "111111");
		ShadowToast.reset();
		view(again, R.id.submitButton).performClick();
		waitForRequests(again);
		assertEquals(1, ShadowToast.shownToastCount());

		// the purse row's label is blanked in the code, so the reset screen is opened as the row would open it
		ResetDealKeyActivity reset = Robolectric.buildActivity(ResetDealKeyActivity.class).setup().get();
		// With the wrong old password, the reset shows one toast, keeps the screen open and leaves
		// 123456 stored.
		type(reset, R.id.oldPwdEdit, "000000");
		type(reset, R.id.newPwdEdit, "654321");
		type(reset, R.id.confirmPwdEdit, "654321");
		ShadowToast.reset();
		view(reset, R.id.submitButton).performClick();
		waitForRequests(reset);
		assertFalse(reset.isFinishing());
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("123456", backend.user("13800000002").get("paypassword").getAsString());
		type(reset, R.id.oldPwdEdit, "123456");
		view(reset, R.id.submitButton).performClick();
		waitUntil("reset", reset::isFinishing);
		assertEquals("654321", backend.user("13800000002").get("paypassword").getAsString());
	}

	/** The voucher list; from a pay screen only the usable ones, a tap returns one. */
	@Test
	public void vouchers() {
		meTab("13800000001");
		VoucherCouponsActivity all = openFromMe(R.id.profile_voucher, VoucherCouponsActivity.class);
		ViewGroup box = view(all, R.id.voucherPlaceholder);
		// This user has two vouchers.
		waitUntil("vouchers", () -> box.getChildCount() == 2);
		// Row 0 is a 20.0 voucher usable from 50 yuan, expiring 2030-12-31.
		assertEquals("20.0￥", ((TextView) box.getChildAt(0).findViewById(R.id.voucher_price)).getText().toString());
		assertEquals("满50元可用", ((TextView) box.getChildAt(0).findViewById(R.id.voucher_low_price)).getText().toString());
		assertEquals("有效期至2030年12月31日", ((TextView) box.getChildAt(0).findViewById(R.id.voucher_expire)).getText().toString());
		assertEquals("通用代金券", ((TextView) box.getChildAt(0).findViewById(R.id.voucher_des)).getText().toString());

		// The vour flag selects pick mode, and the service type 1070 and price 60.0 decide which
		// vouchers qualify.
		Intent fromPay = new Intent(main, VoucherCouponsActivity.class).putExtra("vour", true)
				.putExtra("getServicetypeid", "1070").putExtra("price", 60.0);
		VoucherCouponsActivity select = Robolectric.buildActivity(VoucherCouponsActivity.class, fromPay).setup().get();
		ViewGroup choices = view(select, R.id.voucherPlaceholder);
		// Only one voucher is usable for a 60.0 order.
		waitUntil("usable vouchers", () -> choices.getChildCount() == 1);
		// A tap returns the voucher's id and value with RESULT_OK and closes the screen.
		choices.getChildAt(0).performClick();
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals("1", shadowOf(select).getResultIntent().getStringExtra("vourid"));
		assertEquals(20.0, shadowOf(select).getResultIntent().getDoubleExtra("vourPrice", 0), 0);

		// At 10.0 no voucher qualifies, so the screen only shows a toast saying there are no
		// vouchers.
		fromPay.putExtra("price", 10.0);
		Robolectric.buildActivity(VoucherCouponsActivity.class, fromPay).setup();
		toast("您没有代金卷");
	}

	/** Favourites: the list, pull to refresh, a tap opens the service person, remove one. */
	@Test
	public void favourites() {
		meTab("13800000001");
		CollectActivity collect = openFromMe(R.id.profile_collect, CollectActivity.class);
		PullToRefreshListView pull = view(collect, R.id.collect_list);
		ListView list = pull.getRefreshableView();
		// The adapter count includes the header and footer views of the pull-to-refresh list, so
		// both are added to the expected 2.
		waitUntil("favourites", () -> list.getAdapter().getCount() == 2 + list.getHeaderViewsCount() + list.getFooterViewsCount());
		// The second favourite is removed from the backend, then the pull-down listener is called
		// directly, read by reflection from mOnRefreshListener2.
		backend.list("me", "collects").remove(1);
		PullToRefreshBase.OnRefreshListener2<ListView> refresh = ReflectionHelpers.getField(pull, "mOnRefreshListener2");
		refresh.onPullDownToRefresh(pull);
		waitUntil("refreshed", () -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount() + list.getFooterViewsCount());

		// The first data row sits just after the header views.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("王阿姨", ((TextView) row.findViewById(R.id.service_name)).getText().toString());
		String info = ((TextView) row.findViewById(R.id.info)).getText().toString();
		// The info line holds three fields separated by two spaces: a language, a native place,
		// and one more token.
		assertTrue(info, info.matches("语言:\\S+  籍贯:\\S+  \\S+"));
		row.performClick();
		// A tap opens ServicePeopleInfoActivity with the row's ServiceModel.
		Intent person = shadowOf(collect).getNextStartedActivity();
		assertEquals(ServicePeopleInfoActivity.class.getName(), person.getComponent().getClassName());
		assertEquals("王阿姨", ((ServiceModel) person.getSerializableExtra("serviceModel")).getName());
		// The contact button on the row cancels the favourite, emptying the backend list.
		row.findViewById(R.id.btn_service_contact).performClick();
		toast("取消收藏成功");
		assertEquals(0, backend.list("me", "collects").size());
	}
}
