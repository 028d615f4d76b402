/*
 * Robolectric tests of the take-away dining flow, from the Home tab's icon through canteens,
 * halls, dishes and the cart to a stored order in the Orders tab. Before each test, the app's and
 * dining screens' static state is reset and a fixed location is set. Screens that start banner
 * threads are collected in withThreads and destroyed after the test. Helpers open the canteen
 * screen and a hall, read item names from any of the list adapters, build rows and click them. The
 * final test carries one order across all screens and passes the result back along the chain to
 * main.
 */
package com.lannevio.diningroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lannevio.diningroom.activity.DiningHallActivity;
import com.lannevio.diningroom.activity.DiningRoomMainActivity;
import com.lannevio.diningroom.activity.DiningSearchActivity;
import com.lannevio.diningroom.activity.DiningShopCarActivity;
import com.lannevio.diningroom.activity.DiningShopIntroduceActivity;
import com.lannevio.diningroom.activity.DininglShopOrderActivity;
import com.lannevio.diningroom.cart.DiningHallFragment;
import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.ShopCarModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.smallshop.activity.SmallShopOrderInfoActivity;

import hs114.standin.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Dining room: from the Home tab's take-away icon to an order in the Orders tab. */
public class DiningTest extends AppTestBase {

	/**
	 * Set by openDining; the last test uses it to pass the result chain on and to reach the Orders
	 * tab.
	 */
	MainActivity main;
	/** screens whose banner threads run until the screen is destroyed */
	final List<Activity> withThreads = new ArrayList<Activity>();

	/**
	 * Clears the location, cart, order list, default company and hall counters, which otherwise
	 * carry over from test to test.
	 */
	@Before
	public void resetDiningState() {
		// the app keeps these statics for the life of its process; each test starts as a fresh process would
		HS114_PApplication.latitude = 0;
		HS114_PApplication.longitude = 0;
		HS114_PApplication.orderList.clear();
		HS114_PApplication.defaultCompany = null;
		DiningRoomMainActivity.openFlag = 0;
		DiningHallActivity.cartCount = 0;
		DiningHallActivity.totalPrice = 0;
		DiningHallActivity.selectedIndex = 0;
		DiningHallFragment.cartItems.clear();
		// The fixed location 30.62, 104.03 is the point the shop distances are measured from.
		LocationClient.setLocation(new BDLocation(30.62, 104.03, "天府大道1号", "成都"));
	}

	/**
	 * Each screen registered in withThreads is destroyed, which ends its banner thread.
	 */
	@After
	public void closeScreensWithThreads() {
		// Only screens added to withThreads are destroyed here.
		for (Activity a : withThreads) {
			new Instrumentation().callActivityOnDestroy(a);
		}
	}

	/** Home tab, take-away icon: the canteen screen, its shops shown once located. */
	DiningRoomMainActivity openDining() {
		// The take-away icon opens the canteen screen.
		main = startMain();
		view(main, R.id.take_away_menu).performClick();
		DiningRoomMainActivity dining = next(main, DiningRoomMainActivity.class);
		// The canteen screen runs a banner thread, so it is registered for destruction after the
		// test.
		withThreads.add(dining);
		// Main is paused as a covered screen would be; the last test resumes it to reach the
		// Orders tab.
		new Instrumentation().callActivityOnPause(main);
		// Waits until the shop list has been inflated.
		shops(dining);
		return dining;
	}

	static ListView shops(DiningRoomMainActivity dining) {
		// The shop list lives in a fragment that is added after the screen starts, so its ListView
		// is polled for.
		ViewGroup box = view(dining, R.id.shop_list_fragment);
		waitUntil("shops", () -> box.findViewById(R.id.fragment_shop_list_lv) != null);
		return box.findViewById(R.id.fragment_shop_list_lv);
	}

	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			// Three item types are handled: ComplanyModel for shops and search results,
			// ShopCarModel for cart lines and SmallSSFragmentPriceModel for dishes; any other type
			// throws ClassCastException.
			names.add(o instanceof ComplanyModel ? ((ComplanyModel) o).getCompanyname()
					: o instanceof ShopCarModel ? ((ShopCarModel) o).getmShopName()
					: ((SmallSSFragmentPriceModel) o).getName());
		}
		return names;
	}

	static View row(ListView list, int position) {
		// Builds a fresh row view with no view to recycle; it is not attached to the list but
		// carries the listeners the adapter set.
		return list.getAdapter().getView(position, null, list);
	}

	static void clickItem(ListView list, int position) {
		// The position is passed as the item id too.
		list.performItemClick(row(list, position), position, position);
	}

	/** the hall of the shop at that row, with its dishes loaded */
	DiningHallActivity openHall(DiningRoomMainActivity dining, int row) {
		clickItem(shops(dining), row);
		DiningHallActivity hall = next(dining, DiningHallActivity.class);
		// The dish list may not exist yet, so both its presence and a non-empty adapter are
		// polled.
		waitUntil("dishes", () -> dishes(hall) != null && dishes(hall).getAdapter().getCount() > 0);
		return hall;
	}

	static ListView dishes(DiningHallActivity hall) {
		return hall.findViewById(R.id.dining_hall_list_view);
	}

	/** presses + or - on the dish of that name */
	static void press(DiningHallActivity hall, String dish, int button) {
		ListView list = dishes(hall);
		// indexOf gives -1 for an unknown dish, which makes getView fail.
		row(list, names(list).indexOf(dish)).findViewById(button).performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	/** Areas, banner, and the shops of the tapped area nearest first from the location. */
	@Test
	public void canteensByAreaNearestFirst() {
		DiningRoomMainActivity dining = openDining();
		ListView areas = view(dining, R.id.lv_dining_listview);
		// Three areas; the banner has two pages, with two location children beside it.
		assertEquals(3, areas.getAdapter().getCount());
		ViewPager banner = view(dining, R.id.company_info_advertise_pager);
		assertEquals(2, banner.getAdapter().getCount());
		assertEquals(2, ((ViewGroup) view(dining, R.id.disingroom_location_container)).getChildCount());

		ListView shops = shops(dining);
		// The shop list holds these three shops, in this order.
		assertEquals(List.of("老街快餐", "川味快餐", "川味小馆"), names(shops));
		// The first shop shows an unknown distance; the others show 1 and 2 km from the fixed
		// location.
		String[] distances = { "距离不详", "1公里", "2公里" };
		for (int i = 0; i < 3; i++) {
			assertEquals(distances[i], ((TextView) row(shops, i).findViewById(R.id.distance_view)).getText().toString());
		}
		// The third row also shows a 2 km delivery range.
		assertEquals("2公里内送货", ((TextView) row(shops, 2).findViewById(R.id.mile_view)).getText().toString());

		// Area 1 lists one shop; area 2 has none and only shows a toast.
		clickItem(areas, 1);
		waitUntil("west shops", () -> names(shops(dining)).equals(List.of("粤式茶餐厅")));
		clickItem(areas, 2);
		waitUntil("no shops", () -> "很抱歉，该区域暂无服务店铺！".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Search canteens by name; a row opens its hall; no match closes the result screen. */
	@Test
	public void searchCanteensByName() {
		DiningRoomMainActivity dining = openDining();
		((TextView) view(dining, R.id.input_upfriend_search)).setText("快餐");
		view(dining, R.id.iv_mheader_function).performClick();
		DiningSearchActivity search = next(dining, DiningSearchActivity.class);
		ListView results = view(search, R.id.company_result_list);
		// The search keeps canteens whose names contain 快餐.
		assertEquals(List.of("川味快餐", "老街快餐"), names(results));
		clickItem(results, 1);
		DiningHallActivity hall = next(search, DiningHallActivity.class);
		// Row 1 opens the hall with cid 106.
		assertEquals(106, hall.getIntent().getIntExtra("cid", 0));
		// an order finished from this hall closes the result screen too, on to the canteen screen
		shadowOf(search).receiveResult(hall.getIntent(), Activity.RESULT_OK, new Intent().putExtra("success", "y"));
		// A success result from the hall closes the search screen and passes success=y on.
		assertTrue(search.isFinishing());
		assertEquals("y", shadowOf(search).getResultIntent().getStringExtra("success"));

		((TextView) view(dining, R.id.input_upfriend_search)).setText("火锅");
		view(dining, R.id.iv_mheader_function).performClick();
		// With no match, the result screen opens, finishes at once and shows a toast.
		assertTrue(next(dining, DiningSearchActivity.class).isFinishing());
		assertEquals("抱歉，未找到对应结果", ShadowToast.getTextOfLatestToast());
	}

	/** The hall's header, cuisines, dishes in three sorts, and +/- into the total and badge. */
	@Test
	public void hallMenuSortsAndCountsDishes() {
		DiningHallActivity hall = openHall(openDining(), 2);
		assertEquals("川味小馆", text(hall, R.id.shop_name_txt));
		assertEquals("满50.0元返5.0元", text(hall, R.id.full_minus_text));
		ListView cuisines = view(hall, R.id.shop_category_list);
		assertEquals(2, cuisines.getAdapter().getCount());
		Button cart = view(hall, R.id.cart_button);
		// With an empty cart this canteen is 20.0 short of its minimum, so the cart button is
		// disabled.
		assertEquals("还差20.0元", cart.getText().toString());
		assertFalse(cart.isEnabled());

		// The sold, discount and time buttons each sort the same three dishes in a different
		// order.
		view(hall, R.id.dining_hall_sold_button).performClick();
		assertEquals(List.of("麻婆豆腐", "宫保鸡丁", "鱼香肉丝"), names(dishes(hall)));
		view(hall, R.id.dining_hall_discount_button).performClick();
		assertEquals(List.of("鱼香肉丝", "宫保鸡丁", "麻婆豆腐"), names(dishes(hall)));
		view(hall, R.id.dining_hall_time_button).performClick();
		assertEquals(List.of("麻婆豆腐", "鱼香肉丝", "宫保鸡丁"), names(dishes(hall)));
		assertEquals("已售:100", ((TextView) row(dishes(hall), 0).findViewById(R.id.sold_view)).getText().toString());

		press(hall, "麻婆豆腐", R.id.add_view);
		press(hall, "麻婆豆腐", R.id.add_view);
		// Two 麻婆豆腐 at 12.0 each make 24.0, which meets the 20.0 minimum, so the button turns to
		// 选择完成 and is enabled.
		assertEquals("24.0元", text(hall, R.id.total_price));
		assertEquals("2", text(hall, R.id.trot_num_txt));
		// The cuisine row's badge counts the dishes chosen in that cuisine.
		assertEquals("2", ((TextView) row(cuisines, 0).findViewById(R.id.select_num_view)).getText().toString());
		assertEquals("选择完成", cart.getText().toString());
		assertTrue(cart.isEnabled());
		press(hall, "麻婆豆腐", R.id.minus_view);
		assertEquals("12.0元", text(hall, R.id.total_price));
		// One dish left: 12.0, which is 8.0 short of 20.0.
		assertEquals("还差8.0元", cart.getText().toString());
	}

	/** A dish's pictures, quantity and add to cart; a dish of another canteen asks to clear the cart first. */
	@Test
	public void dishDetailAddsToCartAndAsksBeforeMixingCanteens() {
		DiningRoomMainActivity dining = openDining();
		DiningHallActivity hall = openHall(dining, 2);
		ListView list = dishes(hall);
		row(list, names(list).indexOf("麻婆豆腐")).performClick();
		DiningShopIntroduceActivity dish = next(hall, DiningShopIntroduceActivity.class);
		withThreads.add(dish);
		assertEquals(2, ((ViewPager) view(dish, R.id.viewPager)).getAdapter().getCount());
		// Two presses of the first button set the quantity to 2, which the add button moves into
		// the app-wide order list.
		view(dish, R.id.dining_shop_introduce_first_button).performClick();
		view(dish, R.id.dining_shop_introduce_first_button).performClick();
		assertEquals("2", text(dish, R.id.dining_shop_introduce_center));
		view(dish, R.id.dining_shop_introduce_add_button).performClick();
		assertEquals(1, HS114_PApplication.orderList.size());
		assertEquals(2, HS114_PApplication.orderList.get(0).getmShops());
		assertEquals("选择完成", text(dish, R.id.dining_shop_introduce_last_button));
		assertTrue(view(dish, R.id.dining_shop_introduce_last_button).isEnabled());
		// the dish screen was opened for a result: an order finished from it closes the hall too
		shadowOf(hall).receiveResult(dish.getIntent(), Activity.RESULT_OK, new Intent().putExtra("success", "y"));
		// A success result from the dish screen closes the hall.
		assertTrue(hall.isFinishing());

		// Row 1 is a different canteen.
		DiningHallActivity other = openHall(dining, 1);
		row(dishes(other), 0).performClick();
		DiningShopIntroduceActivity otherDish = next(other, DiningShopIntroduceActivity.class);
		withThreads.add(otherDish);
		view(otherDish, R.id.dining_shop_introduce_first_button).performClick();
		view(otherDish, R.id.dining_shop_introduce_add_button).performClick();
		// Adding a dish from another canteen asks first; the cart keeps one entry until answered.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(1, HS114_PApplication.orderList.size());
		// The negative answer keeps the old cart entry, id 106.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(106, HS114_PApplication.orderList.get(0).getId());
		view(otherDish, R.id.dining_shop_introduce_add_button).performClick();
		// The positive answer clears the cart and adds the new dish, id 107, as its only entry.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, HS114_PApplication.orderList.size());
		assertEquals(107, HS114_PApplication.orderList.get(0).getId());
	}

	/** Cart quantities and minimum (kept when the cart screen is re-created), then time, address, phone and code; the order is stored and listed. */
	@Test
	public void cartAndOrderAppearInOrdersTab() {
		DiningRoomMainActivity dining = openDining();
		DiningHallActivity hall = openHall(dining, 2);
		press(hall, "麻婆豆腐", R.id.add_view);
		press(hall, "麻婆豆腐", R.id.add_view);
		press(hall, "宫保鸡丁", R.id.add_view);
		view(hall, R.id.cart_button).performClick();
		DiningShopCarActivity car = next(hall, DiningShopCarActivity.class);
		ListView items = view(car, R.id.lv_dining_order_menu_listview);
		// Two 麻婆豆腐 at 12.0 plus one 宫保鸡丁 at 22.0 give 46.0.
		assertEquals("46.0元", text(car, R.id.tv_shopping_cart_total));
		// the screen re-created with its launch intent (a rotation) does not add the dishes again
		DiningShopCarActivity again = Robolectric.buildActivity(DiningShopCarActivity.class, car.getIntent()).setup(new Bundle()).get();
		assertEquals("46.0元", text(again, R.id.tv_shopping_cart_total));
		// - below zero takes the dish out of the cart
		row(items, names(items).indexOf("宫保鸡丁")).findViewById(R.id.btn_remove).performClick();
		idle();
		row(items, names(items).indexOf("宫保鸡丁")).findViewById(R.id.btn_remove).performClick();
		idle();
		assertEquals(List.of("麻婆豆腐"), names(items));
		// Reads the laid-out child of the list, not a fresh adapter view, so the on-screen row is
		// checked too.
		assertEquals("麻婆豆腐", ((TextView) items.getChildAt(0).findViewById(R.id.cp_title)).getText().toString());
		assertEquals("24.0元", text(car, R.id.tv_shopping_cart_total));
		// One 麻婆豆腐 at 12.0 is below the 20.0 minimum, so buying only shows a toast and starts
		// nothing.
		row(items, 0).findViewById(R.id.btn_remove).performClick();
		assertEquals("12.0元", text(car, R.id.tv_shopping_cart_total));
		view(car, R.id.btn_shopping_cart_buy).performClick();
		idle();
		assertEquals("抱歉,您所选商品没有达到最低起送价,不能下单!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(car).peekNextStartedActivity());
		// Two more bring the quantity to 3: 36.0.
		row(items, 0).findViewById(R.id.btn_add).performClick();
		row(items, 0).findViewById(R.id.btn_add).performClick();
		assertEquals("36.0元", text(car, R.id.tv_shopping_cart_total));
		view(car, R.id.btn_shopping_cart_buy).performClick();
		DininglShopOrderActivity order = next(car, DininglShopOrderActivity.class);
		quietAfterTest(order, "uiHandler");

		// The time field reacts to touches rather than clicks; confirming the popup accepts its
		// preset time.
		touch(view(order, R.id.service_time_input));
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
		// The address field starts a picker, answered here with a chosen address.
		touch(view(order, R.id.service_address_input_view));
		Intent pick = shadowOf(order).getNextStartedActivity();
		shadowOf(order).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", "城东路1号"));
		((TextView) view(order, R.id.contact_tel_input)).setText("13800000001");
		view(order, R.id.verify_code_button).performClick();
		waitUntil("code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
		((TextView) view(order, R.id.service_code_input)).setText(backend.section("core").getAsJsonObject("codes")
				.get("13800000001").getAsString());
		// a refused order keeps the cart for the next try
		Backend.find(backend.list("dining", "goods"), "id", 106).addProperty("stock", 0);
		view(order, R.id.order_submit_button).performClick();
		waitUntil("refused", () -> "下单失败!请检查填写的信息是否正确".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, HS114_PApplication.orderList.size());
		Backend.find(backend.list("dining", "goods"), "id", 106).addProperty("stock", 50);
		// With stock back, the order succeeds, the screen finishes and the cart is emptied.
		view(order, R.id.order_submit_button).performClick();
		waitUntil("order stored", order::isFinishing);
		assertTrue(HS114_PApplication.orderList.isEmpty());

		// the result goes back along the screens to the Home tab
		Activity[] chain = { order, car, hall, dining, main };
		// Each screen receives the result of the one above it; every screen but main (i == 4)
		// finishes on it.
		for (int i = 1; i < chain.length; i++) {
			shadowOf(chain[i]).receiveResult(chain[i - 1].getIntent(), shadowOf(chain[i - 1]).getResultCode(),
					shadowOf(chain[i - 1]).getResultIntent());
			assertTrue(i == 4 || chain[i].isFinishing());
		}
		JsonObject stored = Backend.find(backend.list("core", "orders"), "expansion2", "101");
		// The stored order carries price 36.0 (3 × 12.0), service type 16, and a line per dish in
		// its description.
		assertEquals(36.0, stored.get("price").getAsDouble(), 0.001);
		assertEquals(16, stored.get("servicetypeid").getAsInt());
		assertTrue(stored.get("orderdec").getAsString().contains("麻婆豆腐\t\t*3\t\t￥36.0元"));

		// the Home tab hands over to the Orders tab, which lists the order; a tap opens the shop order detail
		new Instrumentation().callActivityOnResume(main);
		ListView orders = ((PullToRefreshListView) view(main, R.id.order_listview)).getRefreshableView();
		// More than 2 items are needed because the count includes the list's header and footer
		// views.
		waitUntil("order listed", () -> orders.getAdapter() != null && orders.getAdapter().getCount() > 2);
		// newest first: the new order heads the list
		orders.getAdapter().getView(orders.getHeaderViewsCount(), null, orders).performClick();
		// The tapped row opens SmallShopOrderInfoActivity with the new order as its "order" extra.
		assertEquals(stored.get("id").getAsInt(), ((OrderModel) next(main, SmallShopOrderInfoActivity.class).getIntent()
				.getSerializableExtra("order")).getId());
	}

	static void idle() {
		// Runs all tasks posted to the main looper, such as toasts and list refreshes.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View v) {
		// Down and up at the same time and point reach views that listen for touches, not clicks.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
	}
}
