/*
 * Drives the small-shop screens under Robolectric against the backend that AppTestBase starts. The
 * screens covered are the shop list by location, shop search, a shop page's categories, sorting
 * and search, new arrivals and the flash sale, goods detail, reviews, the cart, the order form and
 * the order detail. Each test reaches its screens through the home tab, or builds a shop page
 * directly by intent, then waits on the main looper for background results. Static cart and
 * selection state is reset before each test. Screens whose threads outlive a test are destroyed
 * after it.
 */
package com.lannevio.smallshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.widget.AdvertisePageView;
import com.lannevio.smallshop.activity.SShopActivity;
import com.lannevio.smallshop.activity.ShopCarActivity;
import com.lannevio.smallshop.activity.ShopDayKillActivity;
import com.lannevio.smallshop.activity.ShopIntroduceActivity;
import com.lannevio.smallshop.activity.ShopRemarkActivity;
import com.lannevio.smallshop.activity.ShopSearchActivity;
import com.lannevio.smallshop.activity.SmallShopOrderActivity;
import com.lannevio.smallshop.activity.SmallShopOrderDisplayActivity;
import com.lannevio.smallshop.activity.SmallShopOrderInfoActivity;
import com.lannevio.smallshop.activity.SmallShopSearchActivity;

import hs114.standin.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShopTest extends AppTestBase {

	@Before
	public void emptyCart() {
		// The cart list is static and shared by every shop screen, so items from an earlier test
		// would break later size checks such as the single line expected after adding from the
		// goods detail.
		HS114_PApplication.shopCarList.clear();
		HS114_PApplication.currentCompany = null;
		// screens left open by earlier tests would have reset these when closed
		SmallShopSearchActivity.selectedIndex = 0;
		SmallShopSearchActivity.cartCount = 0;
		SShopActivity.selectedPosition = 0;
	}

	/** screens with a banner thread, closed after the test so their threads end */
	final java.util.List<Activity> withThreads = new java.util.ArrayList<Activity>();

	/**
	 * Runs after every test, so a test that never calls openShops does not see the position left
	 * by the previous one.
	 */
	@org.junit.After
	public void closeBanners() {
		LocationClient.setLocation(null);
		for (Activity a : withThreads) {
			// Calls onDestroy directly without moving the activity through the rest of its
			// lifecycle; only the shop list and the goods detail screens are registered here.
			new android.app.Instrumentation().callActivityOnDestroy(a);
		}
	}

	/** The small-shop icon on the home tab, with the phone at (30.63, 104.04). */
	SShopActivity openShops() {
		// A fixed position keeps the distances to the backend's shops the same on every run, which
		// the distance texts asserted below depend on.
		LocationClient.setLocation(new BDLocation(30.63, 104.04, "武侯大道1号", "成都"));
		MainActivity main = startMain();
		view(main, R.id.spell_food_menu).performClick();
		// The click starts the screen from the main activity; next waits for that intent and then
		// builds and resumes the screen from it.
		SShopActivity shops = next(main, SShopActivity.class);
		withThreads.add(shops);
		return shops;
	}

	/** A shop page as the shop list opens it. */
	SmallShopSearchActivity openShop(int cid) {
		// Skips the shop list and builds the page the way the list does, with only the shop id in
		// the intent.
		SmallShopSearchActivity shop = Robolectric.buildActivity(SmallShopSearchActivity.class,
				new Intent().putExtra("cid", cid)).setup().get();
		// Ready means the header shows text and the goods list has at least one laid-out child,
		// since both arrive from background requests posted to the main looper.
		waitUntil("goods", () -> text(shop, R.id.tv_cart_header_first).length() > 0
				&& goodsList(shop) != null && goodsList(shop).getChildCount() > 0);
		return shop;
	}

	/**
	 * Returns null while the list is not yet inflated, which the wait conditions above allow for.
	 */
	static ListView goodsList(Activity a) {
		return (ListView) a.findViewById(R.id.small_shop_goods_list);
	}

	/** the row views of a list, laid out */
	static View row(ListView list, int i) {
		// Runs pending main-looper work first, so adapter changes posted by a click or a request
		// reach the list before it is laid out.
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric lays nothing out on its own, so without this measure and layout getChildAt
		// returns null. Only rows that fit in the fixed 480 by 2000 pixel area get views.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		return list.getChildAt(i);
	}

	static String text(View parent, int id) {
		// Casts to TextView and throws if the id is not found under the parent, so a wrong id
		// fails the test at once.
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * Uses the adapter count for the number of items and child views for the text, so every item
	 * must fit in the laid-out height for the names to line up.
	 */
	static String names(ListView list, int nameId) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			sb.append(i > 0 ? "," : "").append(text(row(list, i), nameId));
		}
		return sb.toString();
	}

	/** hands the finished screen's result to the screen that started it */
	static void returnTo(Activity caller, Activity finished) {
		// The finished screen must already be finishing before its result is handed on.
		assertTrue(finished.isFinishing());
		// The result is matched to the request through the intent the finished screen was started
		// with, and is delivered to the caller's onActivityResult.
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}

	static void click(Activity a, int id) {
		// The idle that follows lets anything the click posts to the main looper run before the
		// caller checks the screen.
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View v) {
		// Sends a down and an up at the same moment and position for fields that respond to touch
		// events and not to clicks, such as the service time field and the address field on the
		// order form.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first area's shops, nearest first, unknown distance last; the banner; another area. */
	@Test
	public void shopsOfAnAreaNearestFirst() {
		SShopActivity shops = openShops();
		// Three shops belong to the first area at this position; the list may be absent until the
		// screen's request returns.
		waitUntil("shop list", () -> shops.findViewById(R.id.mylistview) != null
				&& ((ListView) shops.findViewById(R.id.mylistview)).getCount() == 3);
		ListView list = view(shops, R.id.mylistview);
		assertEquals("爱生活便利店,武侯百货,巷口小卖部", names(list, R.id.bh_title));
		assertEquals("1公里", text(row(list, 0), R.id.bh_distance));
		// The shop with no known distance is sorted after the ones that have a distance.
		assertEquals("距离不详", text(row(list, 2), R.id.bh_distance));
		// The banner at the top has two pages.
		assertEquals(2, ((AdvertisePageView) view(shops, R.id.vp_shsh_header)).getAdapter().getCount());

		ListView areas = view(shops, R.id.lv_shsh_shop_list);
		// Choosing the second area reloads the shop list, which then holds one shop.
		areas.performItemClick(row(areas, 1), 1, 1);
		waitUntil("other area", () -> ((ListView) shops.findViewById(R.id.mylistview)).getCount() == 1);
		ListView other = view(shops, R.id.mylistview);
		other.performItemClick(row(other, 0), 0, 0);
		SmallShopSearchActivity shop = next(shops, SmallShopSearchActivity.class);
		waitUntil("shop header", () -> "青羊小超市".equals(text(shop, R.id.tv_cart_header_first)));
	}

	/** Search shops by name; a result opens that shop. */
	@Test
	public void searchShopsByName() {
		SShopActivity shops = openShops();
		((EditText) view(shops, R.id.et_shsh_bt_name)).setText(" 小 ");
		click(shops, R.id.iv_shsh_bt_search_header);
		ShopSearchActivity found = next(shops, ShopSearchActivity.class);
		ListView list = view(found, R.id.cs_shop_list);
		assertEquals("巷口小卖部,青羊小超市", names(list, R.id.bh_title));
		list.performItemClick(row(list, 1), 1, 1);
		SmallShopSearchActivity shop = next(found, SmallShopSearchActivity.class);
		waitUntil("shop header", () -> "青羊小超市".equals(text(shop, R.id.tv_cart_header_first)));
	}

	/** Categories and goods with price, sold and stock; sorting; another category; search in the shop. */
	@Test
	public void shopPageCategoriesGoodsSortAndSearch() {
		SmallShopSearchActivity shop = openShop(1);
		ListView categories = view(shop, R.id.lv_small_shop_category);
		// The shop has two categories, and the first category's goods are shown on opening.
		assertEquals(2, categories.getCount());
		ListView goods = goodsList(shop);
		assertEquals("矿泉水,橙汁,可乐", names(goods, R.id.tv_store_name));
		assertEquals("销量:50", text(row(goods, 0), R.id.tv_store_consumes));
		assertEquals("爱生活价2.0元", text(row(goods, 0), R.id.tv_gs_life_price));
		// Sorting by price puts the water, priced at 2.0, first; sorting by sales then puts the
		// cola ahead of the water.
		click(shop, R.id.price);
		assertEquals("矿泉水,可乐,橙汁", names(goodsList(shop), R.id.tv_store_name));
		click(shop, R.id.sales);
		assertEquals("可乐,矿泉水,橙汁", names(goodsList(shop), R.id.tv_store_name));

		// Picking the second category swaps the goods for its single item, and the list is
		// refreshed by a request.
		categories.performItemClick(row(categories, 1), 1, 1);
		waitUntil("snacks", () -> goodsList(shop).getCount() == 1
				&& "薯片".equals(text(row(goodsList(shop), 0), R.id.tv_store_name)));

		((EditText) view(shop, R.id.et_input_small_shop_search)).setText("水");
		click(shop, R.id.btn_small_shop_search);
		// Searching in the shop opens a separate result screen rather than filtering the goods
		// list.
		SmallShopOrderDisplayActivity search = next(shop, SmallShopOrderDisplayActivity.class);
		waitUntil("search result", () -> ((ListView) search.findViewById(R.id.lv_goods)).getCount() == 1);
		assertEquals("矿泉水", text(row(view(search, R.id.lv_goods), 0), R.id.cp_title));
	}

	/** New arrivals and today's flash sale; picked goods go to the cart at the sale price. */
	@Test
	public void newArrivalsAndFlashSaleToCart() {
		SmallShopSearchActivity shop = openShop(1);
		// New arrivals and the flash sale open the same activity type, which shows a different
		// list for each entry.
		click(shop, R.id.shop_type_one_select);
		ShopDayKillActivity fresh = next(shop, ShopDayKillActivity.class);
		ListView list = view(fresh, R.id.cs_daykill_pager_listview);
		waitUntil("new goods", () -> list.getCount() == 1);
		assertEquals("橙汁", names(list, R.id.cp_title));

		click(shop, R.id.shop_type_two_select);
		ShopDayKillActivity sale = next(shop, ShopDayKillActivity.class);
		ListView saleList = view(sale, R.id.cs_daykill_pager_listview);
		waitUntil("sale goods", () -> saleList.getCount() == 1);
		// The header text arrives by its own request, so all request tasks are drained before it
		// is read.
		waitForRequests();
		assertEquals("00:00-23:59", text(sale, R.id.cs_daykill_header));
		assertEquals("秒杀价:6.9元", text(row(saleList, 0), R.id.cp_newmony));
		// Two increments and one decrement leave one unit, shown in the buy count at the bottom.
		row(saleList, 0).findViewById(R.id.btn_plus).performClick();
		row(saleList, 0).findViewById(R.id.btn_plus).performClick();
		row(saleList, 0).findViewById(R.id.btn_reduceone).performClick();
		assertEquals("1", text(sale, R.id.cs_daykill_buy_count));
		click(sale, R.id.cs_daykill_buybtn);
		ShopCarActivity cart = next(sale, ShopCarActivity.class);
		// The cart line carries the sale price, not the shop's normal price.
		assertEquals("6.9元", text(row(view(cart, R.id.lv_shcs_shopcar_list), 0), R.id.cp_monye));
	}

	/** Goods detail with its pictures; +/- and add to cart. */
	@Test
	public void goodsDetailAddsToCart() {
		SmallShopSearchActivity shop = openShop(1);
		// Row 2 is the cola under the default order.
		row(goodsList(shop), 2).performClick();
		ShopIntroduceActivity detail = next(shop, ShopIntroduceActivity.class);
		withThreads.add(detail);
		assertEquals("可乐", text(detail, R.id.cs_intro_goods_count));
		assertEquals(2, ((android.support.v4.view.ViewPager) view(detail, R.id.cs_intro_banner_viewpager)).getAdapter().getCount());
		// Three increments and one decrement leave 2 units. Two colas total 11.0, so each costs
		// 5.5.
		click(detail, R.id.cs_intro_inc_btn);
		click(detail, R.id.cs_intro_inc_btn);
		click(detail, R.id.cs_intro_inc_btn);
		click(detail, R.id.cs_intro_dec_btn);
		assertEquals("2", text(detail, R.id.cs_intro_add_shops));
		// Committing stores a single cart line holding the chosen quantity in the static cart.
		click(detail, R.id.cs_intro_commit_btn);
		assertEquals(1, HS114_PApplication.shopCarList.size());
		assertEquals(2, HS114_PApplication.shopCarList.get(0).getmShops());
		click(detail, R.id.cs_intro_check_cart_btn);
		ShopCarActivity cart = next(detail, ShopCarActivity.class);
		assertEquals("11.0元", text(cart, R.id.tv_shcs_money));
	}

	/** The shop's reviews with the average score. */
	@Test
	public void shopReviewsWithAverage() {
		SmallShopSearchActivity shop = openShop(1);
		click(shop, R.id.shop_remark_select);
		ShopRemarkActivity remarks = next(shop, ShopRemarkActivity.class);
		waitUntil("reviews", () -> ((ListView) remarks.findViewById(R.id.ss_remark_comment_list)).getCount() == 1);
		assertEquals("1人评价", text(remarks, R.id.ss_remark_comment_count));
		assertEquals("评分:4.5", text(remarks, R.id.ss_remark_comment_average_score));
	}

	/** Cart (select, delete, +/-, freight), the order form, the stored order; its detail: pay, refund, the shop. */
	@Test
	public void cartCheckoutAndOrderDetail() {
		SmallShopSearchActivity shop = openShop(1);
		// Three units of the second row and one of the first give the badge count of 4.
		for (int i = 0; i < 3; i++) {
			row(goodsList(shop), 1).findViewById(R.id.iv_gs_add).performClick();
		}
		row(goodsList(shop), 0).findViewById(R.id.iv_gs_add).performClick();
		assertEquals("4", text(shop, R.id.shop_cart_count));
		click(shop, R.id.btn_small_shop_cart);
		ShopCarActivity cart = next(shop, ShopCarActivity.class);
		ListView lines = view(cart, R.id.lv_shcs_shopcar_list);
		assertEquals(2, lines.getCount());
		assertEquals("20.0元", text(cart, R.id.tv_shcs_money));
		assertEquals("含运费:0.0元", text(cart, R.id.tv_shcs_freight));
		// The cart's line order is not fixed, so the water line is located by its title.
		int water = "矿泉水".equals(text(row(lines, 0), R.id.cp_title)) ? 0 : 1;
		row(lines, water).findViewById(R.id.btn_select).performClick();
		// The action bar's right icon deletes lines according to the selection, leaving one line.
		cart.findViewById(R.id.actionbar_shop_car).findViewById(R.id.right_icon_action).performClick();
		assertEquals(1, lines.getAdapter().getCount());
		assertEquals("23.0元", text(cart, R.id.tv_shcs_money));
		row(lines, 0).findViewById(R.id.btn_add).performClick();
		assertEquals("24.0元", text(cart, R.id.tv_shcs_money));
		assertEquals("含运费:0.0元", text(cart, R.id.tv_shcs_freight));
		// Going back down to three units brings a freight charge of 5.0 into the total.
		row(lines, 0).findViewById(R.id.btn_remove).performClick();
		assertEquals("3", text(row(lines, 0), R.id.cp_count));
		assertEquals("23.0元", text(cart, R.id.tv_shcs_money));
		assertEquals("含运费:5.0元", text(cart, R.id.tv_shcs_freight));

		click(cart, R.id.btn_shcs_order);
		SmallShopOrderActivity form = next(cart, SmallShopOrderActivity.class);
		// The form's countdown handler outlives the test, so it is registered to be silenced
		// afterwards.
		quietAfterTest(form, "handler");
		touch(view(form, R.id.et_servetime));
		PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Confirming the time popup accepts the value it opens with.
		popup.getContentView().findViewById(R.id.confirm).performClick();
		touch(view(form, R.id.tv_address));
		// The address picker is never built; its answer is fed straight back to the form.
		Intent pick = shadowOf(form).getNextStartedActivity();
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", "武侯大道1号3单元"));
		((EditText) view(form, R.id.et_phone)).setText("13800000009");
		click(form, R.id.button_code);
		// The code is read from what the backend recorded for this phone, and an empty value means
		// it has not been sent yet.
		waitUntil("code sent", () -> !Backend.str(backend.section("core").getAsJsonObject("codes"), "13800000009").isEmpty());
		((EditText) view(form, R.id.et_code)).setText(
				Backend.str(backend.section("core").getAsJsonObject("codes"), "13800000009"));
		click(form, R.id.button_submit);
		// The form finishes only once the order is stored.
		waitUntil("order stored", form::isFinishing);
		// Results are passed back down the chain, form to cart to shop page, and the shop page
		// then closes as well.
		returnTo(cart, form);
		returnTo(shop, cart);
		assertTrue("the shop page closes after the order", shop.isFinishing());
		JsonObject stored = Backend.find(backend.list("core", "orders"), "expansion1", "13800000009");
		assertEquals(23.0, stored.get("price").getAsDouble(), 0.001);
		// Goods id 2 is left with a stock of 27 after the order.
		assertEquals(27, Backend.find(backend.list("shop", "goods"), "id", 2).get("stock").getAsInt());

		// Opens the main screen again and taps the newest entry in the Orders tab, which is this
		// order.
		SmallShopOrderInfoActivity info = newestOrder(SmallShopOrderInfoActivity.class);
		waitUntil("order detail", () -> info.findViewById(R.id.shop_order_name) != null
				&& "爱生活便利店".equals(text(info, R.id.shop_order_name)));
		assertEquals("23.0", text(info, R.id.txt_order_price));
		click(info, R.id.order_info_button);
		// Paying is refused with a toast while the shop has not dispatched the order.
		assertEquals("请等待店铺派单后再付款", ShadowToast.getTextOfLatestToast());
		info.findViewById(R.id.title_bar).findViewById(R.id.right_icon_action).performClick();
		click(info, R.id.order_service_repair);
		waitUntil("refund", () -> "已成功退单！！".equals(ShadowToast.getTextOfLatestToast()));
		// Reads the same object fetched before the refund, so this depends on the backend updating
		// that object in place.
		assertEquals(5, stored.get("ordertype").getAsInt());
		// Tapping the shop name in the order detail opens that shop's page.
		click(info, R.id.shop_order_temp1);
		next(info, SmallShopSearchActivity.class);
	}
	/** The cart holds one shop's goods (another shop asks to empty it); a known phone needs no code; sold out refused. */
	@Test
	public void cartOfOneShopAndSoldOutRefused() {
		SmallShopSearchActivity first = openShop(1);
		row(goodsList(first), 0).findViewById(R.id.iv_gs_add).performClick();
		click(first, R.id.btn_small_shop_cart);
		next(first, ShopCarActivity.class);
		SmallShopSearchActivity second = openShop(2);
		row(goodsList(second), 0).findViewById(R.id.iv_gs_add).performClick();
		click(second, R.id.btn_small_shop_cart);
		// Adding from a second shop while the cart holds another shop's goods asks first;
		// confirming empties the cart and keeps only the new item.
		android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("您的购物车中已经有其他店铺的商品,如需购买当前商品,需清空购物车,是否确认?", shadowOf(ask).getMessage().toString());
		ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		ShopCarActivity cart = next(second, ShopCarActivity.class);
		assertEquals("纸巾", text(row(view(cart, R.id.lv_shcs_shopcar_list), 0), R.id.cp_title));
		assertEquals(1, HS114_PApplication.shopCarList.size());

		// With a stored user phone the form asks for no SMS code.
		com.lannevio.hs114_p.util.PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", "13800000007").commit();
		click(cart, R.id.btn_shcs_order);
		SmallShopOrderActivity form = next(cart, SmallShopOrderActivity.class);
		assertEquals(View.GONE, view(form, R.id.button_code).getVisibility());
		touch(view(form, R.id.et_servetime));
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.confirm).performClick();
		touch(view(form, R.id.tv_address));
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("address", "青羊大街2号"));
		// Setting the backend stock to zero makes it refuse the order.
		Backend.find(backend.list("shop", "goods"), "id", 4).addProperty("stock", 0);
		click(form, R.id.button_submit);
		waitUntil("refused", () -> "下单失败，请核对信息是否录入正确！".equals(ShadowToast.getTextOfLatestToast()));
		// On refusal the form stays open, no order is stored for the phone, and the cart keeps its
		// line.
		assertFalse(form.isFinishing());
		assertTrue(Backend.where(backend.list("core", "orders"), "expansion1", "13800000007").isEmpty());
		assertEquals(1, HS114_PApplication.shopCarList.size());
	}
}
