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
import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.OrderModel;

import hs114.standin.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CookTest extends AppTestBase {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static View dialogView(FragmentActivity a, int id) {
		View v = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
		assertTrue(a.getResources().getResourceEntryName(id), v != null);
		return v;
	}

	/** Job 41 and 42: the chef order form, dishes, confirm, the stored order and its detail with cancel. */
	@Test
	public void orderChefAndCancelFromDetail() {
		CookOrderActivity form = Robolectric.buildActivity(CookOrderActivity.class).setup().get();
		touch(view(form, R.id.serviceTimeView));
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.confirm).performClick();
		touch(view(form, R.id.addressView));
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
		waitUntil("code", () -> !Backend.str(backend.section("core").getAsJsonObject("codes"), "13800000008").isEmpty());
		((EditText) view(form, R.id.verifyCodeEdit)).setText(
				Backend.str(backend.section("core").getAsJsonObject("codes"), "13800000008"));
		view(form, R.id.tabButtonB).performClick();
		view(form, R.id.submitButton).performClick();

		DishRecommendActivity dishes = next(form, DishRecommendActivity.class);
		ListView list = view(dishes, R.id.listview);
		waitUntil("dishes", () -> list.getCount() == 2);
		for (int i : new int[] { 0, 1 }) {
			list.getAdapter().getView(i, null, list).findViewById(R.id.dishSelect).performClick();
		}
		assertEquals("2", text(dishes, R.id.dishCount));
		view(dishes, R.id.btnOrderConfirm).performClick();
		CookOrderEnterActivity enter = next(dishes, CookOrderEnterActivity.class);
		assertEquals("自备食材", text(enter, R.id.specialView));
		view(enter, R.id.submitButton).performClick();
		waitUntil("order stored", enter::isFinishing);
		JsonObject stored = Backend.find(backend.list("core", "orders"), "expansion1", "13800000008");
		assertEquals("菜系选择:川菜\n套餐选择:六菜/99元\n所选菜肴:回锅肉,麻婆豆腐", Backend.str(stored, "orderdec"));
		assertEquals("武侯大道1号3单元", Backend.str(stored, "sreviceaddress"));

		OrderModel order = new Gson().fromJson(stored, OrderModel.class);
		CookieOrderInfoActivity info = Robolectric.buildActivity(CookieOrderInfoActivity.class,
				new Intent().putExtra("order", order)).setup().get();
		waitUntil("order detail", () -> info.findViewById(R.id.statusView) != null
				&& "已下单".equals(text(info, R.id.statusView)));
		assertEquals(order.getOrdernum(), text(info, R.id.comboView));
		info.findViewById(R.id.stanActionBar).findViewById(R.id.right_icon_action).performClick();
		idle();
		view(info, R.id.cancelButton).performClick();
		idle();
		waitUntil("cancelled", () -> "已成功退单！！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, Backend.find(backend.list("core", "orders"), "expansion1", "13800000008").get("ordertype").getAsInt());
	}
}
