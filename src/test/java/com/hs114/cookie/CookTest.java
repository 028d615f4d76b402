/*
 * Robolectric test of the whole chef booking path: menu row, then the order form with time wheels,
 * address, combo, cuisine and SMS code, then dish choice and confirmation, and finally the order
 * the backend stored. It then drives the order detail before and after a chef takes the order, by
 * editing the stored record and its state directly. The helpers tap views, read text, find views
 * in the latest dialog, and open a detail screen from a stored record.
 */
package com.hs114.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs114.cookie.activity.CookOrderActivity;
import com.hs114.cookie.activity.CookOrderEnterActivity;
import com.hs114.cookie.activity.CookieOrderInfoActivity;
import com.hs114.cookie.activity.DishRecommendActivity;
import com.hs114.main.MainTestBase;
import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.DateUtil;

import hs114.standin.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CookTest extends AppTestBase {

	static void idle() {
		// Runs the tasks queued on the main looper, so posted UI updates, dialogs and toasts exist
		// before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View v) {
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same time and point make a tap through dispatchTouchEvent, which
		// also reaches views that react to touch listeners, not only to performClick.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static View dialogView(FragmentActivity a, int id) {
		View v = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
		// The failure message is the view's resource entry name, so a view missing from the dialog
		// is reported by name.
		assertTrue(a.getResources().getResourceEntryName(id), v != null);
		return v;
	}

	/** the order detail as the Orders tab opens it */
	CookieOrderInfoActivity detail(JsonObject stored) {
		// The stored record goes through Gson into an OrderModel and is passed as the order extra;
		// the wait ends when comboView shows that order's number.
		OrderModel order = new Gson().fromJson(stored, OrderModel.class);
		CookieOrderInfoActivity info = Robolectric.buildActivity(CookieOrderInfoActivity.class,
				new Intent().putExtra("order", order)).setup().get();
		waitUntil("order detail", () -> text(info, R.id.comboView).equals(order.getOrdernum()));
		return info;
	}

	/** The chef order form, dishes, confirm, the stored order; its detail before and after a chef takes it. */
	@Test
	public void orderChefAndCancelFromDetail() {
		com.lannevio.hs114_p.activity.MainActivity main = startMain();
		main.findViewById(R.id.delicacies_menu).performClick();
		com.hs114.main.activity.SecondMenuActivity menu = next(main, com.hs114.main.activity.SecondMenuActivity.class);
		android.view.ViewGroup rows = view(menu, R.id.ll_main_content);
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Every row whose title matches is clicked; the loop does not stop at the first match.
			if ("上门厨师".equals(((TextView) rows.getChildAt(i).findViewById(R.id.title_like)).getText().toString())) {
				rows.getChildAt(i).performClick();
			}
		}
		CookOrderActivity form = next(menu, CookOrderActivity.class);
		quietAfterTest(form, "handler");
		touch(view(form, R.id.serviceTimeView));
		// the third day and one slot on: its times keep the form's 08:00-22:00 half hours
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		MainTestBase.drag(popup.findViewById(R.id.date_wheel), 2);
		MainTestBase.drag(popup.findViewById(R.id.time_wheel), 1);
		popup.findViewById(R.id.confirm).performClick();
		// Built from DateUtil.getDateList rather than a fixed date, so the expected value holds on
		// any day the test runs.
		String time = DateUtil.formatDate(DateUtil.getDateList(7, 1)[2], "yyyy-MM-dd") + " 08:30";
		assertEquals(time, text(form, R.id.serviceTimeView));
		touch(view(form, R.id.addressView));
		// Robolectric does not pass results between activities by itself, so the address picker's
		// result, with its address extra, is delivered by hand.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("address", "武侯大道1号3单元"));
		touch(view(form, R.id.comboView));
		ListView combos = (ListView) dialogView(form, R.id.pickerItems);
		combos.performItemClick(null, 1, 1);
		dialogView(form, R.id.confirmButton).performClick();
		idle();
		assertEquals("六菜/99元(建议四人用餐)", text(form, R.id.comboView));
		touch(view(form, R.id.serviceTypeView));
		dialogView(form, R.id.optionButton11).performClick();
		dialogView(form, R.id.optionButton1).performClick();
		dialogView(form, R.id.confirmButton).performClick();
		idle();
		assertEquals("川菜", text(form, R.id.serviceTypeView));
		((EditText) view(form, R.id.telephoneView)).setText("13800000008");
		view(form, R.id.verifyButton).performClick();
		// The code is read from the backend's codes section for this phone, once the verify
		// request has stored it there.
		waitUntil("code", () -> !Backend.str(backend.section("core").getAsJsonObject("codes"), "13800000008").isEmpty());
		((EditText) view(form, R.id.verifyCodeEdit)).setText(
				Backend.str(backend.section("core").getAsJsonObject("codes"), "13800000008"));
		view(form, R.id.tabButtonB).performClick();
		view(form, R.id.submitButton).performClick();

		DishRecommendActivity dishes = next(form, DishRecommendActivity.class);
		ListView list = view(dishes, R.id.listview);
		waitUntil("dishes", () -> list.getCount() == 2);
		for (int i : new int[] { 0, 1 }) {
			// getView with a null convert view builds a fresh row for each position; clicking its
			// select button still moves the screen's count, which ends at 2.
			list.getAdapter().getView(i, null, list).findViewById(R.id.dishSelect).performClick();
		}
		assertEquals("2", text(dishes, R.id.dishCount));
		view(dishes, R.id.btnOrderConfirm).performClick();
		CookOrderEnterActivity enter = next(dishes, CookOrderEnterActivity.class);
		assertEquals("自备食材", text(enter, R.id.specialView));
		view(enter, R.id.submitButton).performClick();
		waitUntil("order stored", enter::isFinishing);
		// The dish screen gets the confirmation's result first, and only then is its own result
		// passed on to the form, which must close.
		shadowOf(dishes).receiveResult(enter.getIntent(), shadowOf(enter).getResultCode(), shadowOf(enter).getResultIntent());
		shadowOf(form).receiveResult(dishes.getIntent(), shadowOf(dishes).getResultCode(), shadowOf(dishes).getResultIntent());
		assertTrue("the form closes after the order", form.isFinishing());
		JsonObject stored = Backend.find(backend.list("core", "orders"), "expansion1", "13800000008");
		// orderdec puts cuisine, combo (without the hint in brackets shown on the form) and the
		// comma-joined dishes each on its own line.
		assertEquals("菜系选择:川菜\n套餐选择:六菜/99元\n所选菜肴:回锅肉,麻婆豆腐", Backend.str(stored, "orderdec"));
		assertEquals("武侯大道1号3单元", Backend.str(stored, "sreviceaddress"));
		// The stored time uses slashes and seconds, so 08:30 on the chosen date becomes yyyy/MM/dd
		// 08:30:00.
		assertEquals(time.replace('-', '/') + ":00", Backend.str(stored, "servicetime"));

		// the detail before a chef takes the order: not yet payable; cancelled at once
		CookieOrderInfoActivity info = newestOrder(CookieOrderInfoActivity.class);
		waitUntil("order detail", () -> text(info, R.id.comboView).equals(Backend.str(stored, "ordernum")));
		assertEquals("已下单", text(info, R.id.statusView));
		view(info, R.id.submitButton).performClick();
		idle();
		assertEquals("服务人员还没有确认价格不能付款，请耐心等待", ShadowToast.getTextOfLatestToast());

		// the chef's side takes it at 99 yuan: his phone, his page, a call, pay, and a cancel request
		JsonObject chef = Backend.find(backend.list("core", "servicepeople"), "id", 3);
		stored.addProperty("sreviceid", 3);
		stored.addProperty("expansion2", Backend.str(chef, "name"));
		stored.addProperty("price", 99.0);
		// The chef's id and name and a price are written onto the stored record and its state is
		// set through the backend; a fresh detail built from the record then shows 待付款 and the
		// chef's telephone.
		backend.setOrderState(stored.get("id").getAsInt(), 2);
		CookieOrderInfoActivity taken = detail(stored);
		assertEquals("待付款", text(taken, R.id.statusView));
		assertEquals(Backend.str(chef, "telephone"), text(taken, R.id.telephoneView));
		view(taken, R.id.chiefButtonView).performClick();
		assertEquals("com.hs114.order.activity.ChiefInfoActivity", shadowOf(taken).getNextStartedActivity().getComponent().getClassName());
		view(taken, R.id.priceTableLink).performClick();
		assertEquals("com.lannevio.hs114_p.TVActivity", shadowOf(taken).getNextStartedActivity().getComponent().getClassName());
		view(taken, R.id.chiefLinkView).performClick();
		idle();
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		taken.findViewById(R.id.stanActionBar).findViewById(R.id.right_icon_action).performClick();
		idle();
		view(taken, R.id.cancelButton).performClick();
		waitUntil("cancel asked", () -> "退单申请已提交！！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(4, stored.get("ordertype").getAsInt());
		// The cancel request does not block payment: the same detail still opens PayActivity
		// afterwards.
		view(taken, R.id.submitButton).performClick();
		assertEquals("com.hs114.order.activity.PayActivity", shadowOf(taken).getNextStartedActivity().getComponent().getClassName());
	}
}
