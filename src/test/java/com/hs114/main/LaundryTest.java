/*
 * Robolectric tests of the laundry service: choosing items and placing an order through time,
 * address and SMS code; the order detail with its progress, complaint, pay and cancel actions; and
 * the price table in the app's WebView. Orders are read back from the backend's core orders list.
 * laundryOrder posts an order directly with HttpClient, so the detail can be tested without the
 * form.
 */
package com.hs114.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs114.main.activity.LaundryActivity;
import com.hs114.main.activity.LaundryAddressActivity;
import com.hs114.main.activity.LaundryAddressSelActivity;
import com.hs114.main.activity.LaundryOrderActivity;
import com.hs114.main.activity.LaundryOrderInfoActivity;
import com.hs114.order.activity.PayActivity;
import com.lannevio.hs114_p.AllPriceTableActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.TVActivity;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.HttpClient;

import hs114.standin.Backend;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The laundry order, its detail with staff, complaint, cancel and pay, its progress; the price table. */
public class LaundryTest extends MainTestBase {

	/**
	 * Opens the selector behind one address field, waits for its list and picks the first entry,
	 * then carries the pick back to the address form via returnTo.
	 */
	static void pickFirst(LaundryAddressActivity address, int field) {
		touch(view(address, field));
		LaundryAddressSelActivity sel = next(address, LaundryAddressSelActivity.class);
		ListView list = view(sel, R.id.list_laundry_area);
		waitUntil("addresses", () -> list.getAdapter().getCount() > 0);
		list.performItemClick(null, 0, 0);
		returnTo(address, sel);
	}

	@Test
	public void laundryOrderIsPlacedAndListed() {
		MainActivity main = startMain();
		view(main, R.id.group_menu).performClick();
		LaundryActivity laundry = next(main, LaundryActivity.class);
		waitUntil("categories", () -> laundry.findViewById(R.id.laundry_item_container) != null);
		ViewGroup items = view(laundry, R.id.laundry_item_container);
		View shirts = items.getChildAt(0);
		shirts.findViewById(R.id.plus_button).performClick();
		// The container is fetched again after each click, so every step acts on the rows shown at
		// that moment.
		items = view(laundry, R.id.laundry_item_container);
		items.getChildAt(0).findViewById(R.id.plus_button).performClick();
		items = view(laundry, R.id.laundry_item_container);
		items.getChildAt(0).findViewById(R.id.minus_button).performClick();
		items = view(laundry, R.id.laundry_item_container);
		// Plus twice and minus once leaves one shirt.
		assertEquals("1", ((TextView) items.getChildAt(0).findViewById(R.id.count)).getText().toString());
		TextView badge = laundry.findViewById(R.id.titlebar_laundry).getRootView().findViewById(R.id.home_laundry_item_countText);
		ListView categories = view(laundry, R.id.laundrysort_item);
		categories.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		((ViewGroup) view(laundry, R.id.laundry_item_container)).getChildAt(0).findViewById(R.id.plus_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The badge counts items across categories: one shirt plus one item from the second
		// category gives 2.
		assertEquals("2", badge.getText().toString());

		// submitting twice gives the same list, not a doubled one
		view(laundry, R.id.home_laundry_item_submit).performClick();
		next(laundry, LaundryOrderActivity.class);
		view(laundry, R.id.home_laundry_item_submit).performClick();
		LaundryOrderActivity order = next(laundry, LaundryOrderActivity.class);
		String info = order.getIntent().getStringExtra("allInfo");
		// Each submit opens its own order screen. The second one's summary still starts with a
		// total of 2, so the item list was not appended twice.
		assertTrue(info, info.startsWith("总件数：2。\n详情如下：\n上衣1件,包括：衬衫1件\n裤装1双"));

		touch(view(order, R.id.et_laundry_service_time));
		pickTimeInPopup(R.id.w_d, R.id.w_t, R.id.title_right_btn);
		touch(view(order, R.id.et_laundry_order_address));
		LaundryAddressActivity address = next(order, LaundryAddressActivity.class);
		// The area field has no key listener, so it can only be filled from the selector, not
		// typed.
		assertEquals(null, ((EditText) view(address, R.id.et_laundry_area)).getKeyListener());
		pickFirst(address, R.id.et_laundry_area);
		pickFirst(address, R.id.et_laundry_village);
		((EditText) view(address, R.id.et_laundry_detail_address)).setText("5栋201");
		view(address, R.id.btn_laundry_ok).performClick();
		returnTo(order, address);
		// Area and village from the selectors plus the typed detail are joined into one address on
		// the order form.
		assertEquals("成都市武侯区天府花园5栋201", ((TextView) view(order, R.id.et_laundry_order_address)).getText().toString());

		((EditText) view(order, R.id.et_laundry_phone)).setText("13700000037");
		view(order, R.id.btn_laundry_get_verify_code).performClick();
		((EditText) view(order, R.id.et_laundry_verify_code)).setText(smsCode("13700000037"));
		view(order, R.id.btn_laundry_ok).performClick();
		returnTo(laundry, order);
		quietAfterTest(order, "uiHandler");
		returnTo(main, laundry);
		// Placing the order leaves the main screen on page index 2.
		assertEquals(2, ((ViewPager) view(main, R.id.main_view_pagers)).getCurrentItem());
		JsonObject placed = Backend.where(backend.list("core", "orders"), "expansion1", "13700000037").get(0);
		assertEquals("11", Backend.str(placed, "servicetypeid"));
		assertEquals("7", Backend.str(placed, "ordertype"));
		assertEquals("1", Backend.str(placed, "sreviceid"));
		assertTrue(Backend.str(placed, "orderdec").startsWith("总件数：2"));
	}

	/** A laundry order as LaundryOrderActivity posts it; the list hands the stored order to the detail. */
	static OrderModel laundryOrder(String tel) throws Exception {
		Map<String, Object> form = new HashMap<String, Object>();
		form.put("FunctionID", "60008");
		// The order number includes nanoTime, so calling laundryOrder twice with one phone yields
		// two separate orders.
		form.put("OrderNum", "DD" + System.nanoTime());
		form.put("UserPhone", tel);
		form.put("ServiceTypeId", "11");
		form.put("SreviceAddress", "成都市武侯区天府花园5栋201");
		form.put("ServiceTime", "2027-01-02 09:00");
		form.put("OrderTime", "2026-12-14 09:00:00");
		form.put("OrderType", 7);
		form.put("OrderDec", "总件数：1。\n详情如下：\n上衣1件,包括：衬衫1件\n");
		form.put("DiscountPrice", "");
		form.put("ServiceId", "1");
		form.put("Special", "");
		// HttpClient.toServer replaces the hard-coded host, so the post reaches the configured
		// server; a reply without 000 fails the test.
		assertTrue(HttpClient.post("http://203.0.113.10:8099/ServerOrder.aspx", form).contains("000"));
		JsonArray all = backend.list("core", "orders");
		// The last entry of the orders list is taken as the order just posted and converted into
		// the model the list would hand to the detail.
		return new Gson().fromJson(all.get(all.size() - 1), OrderModel.class);
	}

	static LaundryOrderInfoActivity detail(OrderModel order) {
		LaundryOrderInfoActivity info = Robolectric.buildActivity(LaundryOrderInfoActivity.class,
				new Intent().putExtra("order", order)).setup().get();
		// Waits until the status view exists and shows text, which marks the detail as loaded.
		waitUntil("order detail", () -> info.findViewById(R.id.tv_laundry_service_info_status) != null
				&& ((TextView) info.findViewById(R.id.tv_laundry_service_info_status)).getText().length() > 0);
		return info;
	}

	static View action(LaundryOrderInfoActivity info, int id) {
		// The item views sit behind the right action icon, so the icon is clicked before the item
		// is looked up.
		info.findViewById(R.id.right_icon_action).performClick();
		return view(info, id);
	}

	@Test
	public void laundryDetailShowsStaffAndProgressAndTakesComplaintCancelAndPay() throws Exception {
		LaundryOrderInfoActivity info = detail(laundryOrder("13700000038"));
		assertEquals("进行中", ((TextView) view(info, R.id.tv_laundry_service_info_status)).getText().toString());
		assertEquals("洗衣", ((TextView) view(info, R.id.tv_laundry_service_info_order_type)).getText().toString());
		// The phone shown on the detail is the staff member's, not the customer's phone passed to
		// laundryOrder.
		assertEquals("13900000001", ((TextView) view(info, R.id.et_laundry_phone)).getText().toString());

		view(info, R.id.tv_laundry_service_info_preview).performClick();
		TVActivity progress = next(info, TVActivity.class);
		ListView steps = view(progress, R.id.tv_content_items);
		// Exactly one progress step is expected for a newly accepted order.
		waitUntil("progress", () -> steps.getAdapter() != null && steps.getAdapter().getCount() == 1);
		View step = steps.getAdapter().getView(0, null, steps);
		assertEquals("服务点已接单，请等待工作人员取衣", ((TextView) step.findViewById(R.id.txt_p_status)).getText().toString());

		TextView complain = (TextView) action(info, R.id.actions_one_tv);
		assertEquals("我要投诉", complain.getText().toString());
		complain.performClick();
		android.app.AlertDialog reasons = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((CheckBox) reasons.findViewById(R.id.cb_reason2)).setChecked(true);
		reasons.findViewById(R.id.btn_reason_ok).performClick();
		// The stored complaint text is the chosen reason followed by a comma.
		waitUntil("complaint stored", () -> Backend.find(backend.list("core", "complaints"), "con", "服务态度差,") != null);
		waitUntil("complaint answered", () -> "提交成功，我们会及时处理，为您造成不便请原谅！".equals(ShadowToast.getTextOfLatestToast()));

		view(info, R.id.btn_laundry_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Without a price, pay only shows a toast and stays on the detail.
		assertEquals("服务人员还没有确认价格不能付款，请耐心等待", ShadowToast.getTextOfLatestToast());

		action(info, R.id.actions_four_tv).performClick();
		waitUntil("cancelled", () -> "已成功退单！！".equals(ShadowToast.getTextOfLatestToast()));

		// once the service point has set a price, pay opens the pay screen
		OrderModel priced = laundryOrder("13700000038");
		JsonArray all = backend.list("core", "orders");
		// The price is set both on the backend record and on the model, since the detail is opened
		// from the model passed in the intent.
		all.get(all.size() - 1).getAsJsonObject().addProperty("price", 30.0);
		priced.setPrice(30.0);
		LaundryOrderInfoActivity toPay = detail(priced);
		view(toPay, R.id.btn_laundry_ok).performClick();
		next(toPay, PayActivity.class);
		// Opening the pay screen also finishes the detail.
		assertTrue(toPay.isFinishing());
	}

	@Test
	public void priceTableOpensInTheAppsWebViewAndBackWalksItsHistory() {
		LaundryActivity laundry = Robolectric.buildActivity(LaundryActivity.class,
				new Intent().putExtra("code", "a0")).setup().get();
		view(laundry, R.id.order_input_engineerlocation).performClick();
		AllPriceTableActivity prices = next(laundry, AllPriceTableActivity.class);
		WebView web = view(prices, R.id.webview);
		assertEquals("http://www.pricetable.example/code11.htm", shadowOf(web).getLastLoadedUrl());
		String link = "http://www.pricetable.example/code11_2.htm";
		// Returning true means the WebViewClient handles the link itself, loading it into the same
		// WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, shadowOf(web).getLastLoadedUrl());
		// The first back steps the WebView back to the first page; the second, with no history
		// left, finishes the activity.
		prices.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("http://www.pricetable.example/code11.htm", shadowOf(web).getLastLoadedUrl());
		prices.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(prices.isFinishing());
	}
}
