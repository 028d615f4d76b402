/*
 * Runs the Orders tab from a fresh app start. The backend is restarted before each test, and
 * AsyncTask work runs inline, so requests complete whenever the main looper idles. Tests find a
 * row by its displayed order date and act through clicks and menus. They then check the backend's
 * order JSON, such as ordertype, the assigned person and stored complaints. Order k is dated
 * December 10+k in rows and detail screens. The tall screen qualifier lets row() find every order
 * among the list's laid-out children.
 */
package com.hs114.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hs114.order.activity.ChiefInfoActivity;
import com.hs114.order.activity.CommentActivity;
import com.hs114.order.activity.MonthOrderInfoActivity;
import com.hs114.order.activity.OrderInfoActivity;
import com.hs114.order.activity.ServicePeopleActivity;
import com.hs114.order.activity.ServicePeopleInfoActivity;
import com.hs114.order.activity.task.OrdersReqInfoPop;
import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import hs114.standin.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The Orders tab, from the app's start, logged in, against the stand-in backend. */
@Config(qualifiers = "w400dp-h1600dp") // every order row on the screen at once
public class OrdersTabTest extends AppTestBase {

	/**
	 * This account holds the six orders the tests use; 13800000002 holds none.
	 */
	static final String TEL = "13800000001";
	/**
	 * Set by ordersTab, and read by openOrder and by the action-bar and pull steps.
	 */
	MainActivity main;

	/** each job starts from the data file's orders; the app's requests run when the main looper idles */
	@Before
	public void freshBackend() {
		// Stopping and starting reloads the data file, because tests change orders, comments,
		// favourites and complaints in place.
		backend.stop();
		startBackend();
		// Runnable::run makes each AsyncTask's work run on the thread that starts it, with no
		// background thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** no image may arrive after the job has ended */
	@After
	public void stopImages() {
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().stop();
		}
		// Idling afterwards runs whatever the stop left queued on the main looper.
		shadowIdle();
	}

	/** the Orders tab of a freshly started app, logged in as tel, once its list has loaded */
	ListView ordersTab(String tel) {
		PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", tel).commit();
		main = startMain();
		view(main, R.id.main_nav_btn_order).performClick();
		PullToRefreshListView list = view(main, R.id.order_listview);
		// The header and footer always make 2, so a count above 2 means rows arrived; an account
		// with no orders shows the empty view instead.
		waitUntil("orders", () -> list.getRefreshableView().getAdapter().getCount() > 2
				|| view(main, R.id.my_order_empty).getVisibility() == View.VISIBLE);
		return list.getRefreshableView();
	}

	/** the row whose order time reads `time` (rows show the newest order first) */
	static View row(ListView list, String time) {
		// Only laid-out children are scanned, which is why the class asks for a tall screen.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = list.getChildAt(i).findViewById(R.id.order_options_time);
			// contains is used because the time text holds more than the date.
			if (t != null && t.getText().toString().contains(time)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + time);
	}

	/**
	 * Looks up by the id field in the core orders list and returns that JSON object, so changes to
	 * it reach the app.
	 */
	static JsonObject order(int id) {
		return Backend.find(backend.list("core", "orders"), "id", id);
	}

	static int state(int id) {
		// Values checked below: 1 after rebooking, 4 once a refund or refund request is sent, 5
		// once a cancel is agreed, 6 once commented.
		return order(id).get("ordertype").getAsInt();
	}

	/** the detail screen of the order placed at `time` */
	<T extends Activity> T openOrder(ListView list, String time, Class<T> type) {
		row(list, time).performClick();
		return next(main, type);
	}

	static void click(Activity a, int bar, int id) {
		// The id is looked up inside the given bar, since bars on several screens share ids such
		// as right_icon_action.
		view(a, bar).findViewById(id).performClick();
	}

	/** The user's orders, each with its state's one button; pull to refresh; help; empty list. */
	@Test
	public void orderListShowsEachStatesButton() {
		ListView list = ordersTab(TEL);
		// Six orders in the adapter count, plus the header and footer.
		assertEquals(6 + 2, list.getAdapter().getCount()); // + header and footer of the pull-to-refresh list
		// Each pair is the day of an order and the one button its state shows; only day 11's row
		// keeps order_common_dot_btn visible, and the others hide it as INVISIBLE.
		int[][] buttons = { { 11, R.id.order_common_dot_btn }, { 12, R.id.order_common_payment_btn },
				{ 13, R.id.order_common_comment_btn }, { 14, R.id.order_options_ongoing },
				{ 15, R.id.small_common_payment_btn }, { 16, R.id.month_order_common_comment_btn } };
		for (int[] b : buttons) {
			View row = row(list, "2026年12月" + b[0] + "日");
			assertEquals(View.VISIBLE, row.findViewById(b[1]).getVisibility());
			assertEquals("row " + b[0], b[1] == R.id.order_common_dot_btn ? View.VISIBLE : View.INVISIBLE,
					row.findViewById(R.id.order_common_dot_btn).getVisibility());
		}

		// A copy of order 1 with a new id and an earlier time, added only in the backend, so it
		// can appear only after the pull refresh.
		JsonObject placedElsewhere = order(1).deepCopy();
		placedElsewhere.addProperty("id", 99);
		placedElsewhere.addProperty("ordertime", "2026/12/10 10:00:00");
		backend.list("core", "orders").add(placedElsewhere);
		pull(view(main, R.id.order_listview), true);
		waitUntil("refreshed list", () -> list.getAdapter().getCount() == 7 + 2);

		// The action bar's right icon opens a dialog fragment tagged call-dialog; the idle lets
		// the fragment commit.
		click(main, R.id.order_actionbar, R.id.right_icon_action);
		shadowIdle();
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("call-dialog"));

		// Restarts the app as the second account, whose empty list shows the empty view.
		ordersTab("13800000002");
		assertEquals(View.VISIBLE, view(main, R.id.my_order_empty).getVisibility());
	}

	/** An order opens the detail screen of its service type (general, monthly). */
	@Test
	public void orderOpensItsDetailScreen() {
		ListView list = ordersTab(TEL);
		OrderInfoActivity info = openOrder(list, "2026年12月11日", OrderInfoActivity.class);
		assertEquals("DD14600000001", ((TextView) view(info, R.id.order_info_order_num)).getText().toString());
		assertEquals("清洁内容：日常保洁", ((TextView) view(info, R.id.order_info_desc)).getText().toString());
		assertEquals(View.VISIBLE, view(info, R.id.order_info_search_text).getVisibility()); // no one chosen yet

		// The monthly order opens its own screen, and the person's name arrives by a later
		// request, hence the wait.
		MonthOrderInfoActivity month = openOrder(list, "2026年12月16日", MonthOrderInfoActivity.class);
		assertEquals("服务中", ((TextView) view(month, R.id.monthorder_state)).getText().toString());
		TextView name = view(month, R.id.order_info_name);
		waitUntil("service person", () -> "王阿姨".equals(name.getText().toString()));
	}

	/** The people who grabbed the order by type tabs; "choose" assigns one; the order is then to pay. */
	@Test
	public void choosingAServicePersonAssignsIt() {
		ListView list = ordersTab(TEL);
		// Order 1 has no one assigned, so its row's dot button opens the list of people who
		// grabbed it.
		row(list, "2026年12月11日").findViewById(R.id.order_common_dot_btn).performClick();
		ServicePeopleActivity people = next(main, ServicePeopleActivity.class);
		ListView candidates = view(people, R.id.service_person_list);
		view(people, R.id.companys_tab).performClick();
		waitUntil("grabbed by a company", () -> candidates.getAdapter().getCount() == 1);
		view(people, R.id.managers_tab).performClick();
		assertEquals(0, candidates.getAdapter().getCount());
		// The idle lets the person tab's rows be laid out, so getChildAt finds them.
		view(people, R.id.person_tab).performClick();
		shadowIdle();
		assertEquals("王阿姨", ((TextView) candidates.getChildAt(0).findViewById(R.id.text_service_people_name)).getText().toString());
		candidates.getChildAt(0).findViewById(R.id.button_normal_action).performClick();
		waitUntil("chosen", people::isFinishing);
		// Choosing writes the person's id into the order's sreviceid field.
		assertEquals(1, order(1).get("sreviceid").getAsInt());

		// Pulling down reloads the list, after which order 1's row shows its pay button.
		pull(view(main, R.id.order_listview), true);
		waitUntil("to pay", () -> row(list, "2026年12月11日").findViewById(R.id.order_common_payment_btn)
				.getVisibility() == View.VISIBLE);
	}

	/** A service person's profile with comments paged on pull-up; a chef's dishes; collecting. */
	@Test
	public void personAndChefDetails() {
		// With these 14 copies the header reads 16 comments, one more than the 15 a first page
		// shows, so pulling up loads the 16th.
		for (int i = 0; i < 14; i++) { // more of 王阿姨's customers have commented
			JsonObject c = backend.list("core", "comments").get(0).getAsJsonObject().deepCopy();
			c.addProperty("id", 100 + i);
			backend.list("core", "comments").add(c);
		}
		backend.list("me", "collects").getAsJsonArray().remove(0); // 王阿姨 is not among the user's favourites
		ListView list = ordersTab(TEL);
		OrderInfoActivity info = openOrder(list, "2026年12月12日", OrderInfoActivity.class);
		TextView name = view(info, R.id.order_info_name);
		waitUntil("service person", () -> "王阿姨".equals(name.getText().toString()));
		view(info, R.id.order_info_service_info_layout).performClick();
		ServicePeopleInfoActivity person = next(info, ServicePeopleInfoActivity.class);
		LinearLayout comments = view(person, R.id.comment_list);
		waitUntil("first page", () -> comments.getChildCount() == 15);
		assertEquals("评论次数(16)", ((TextView) view(person, R.id.comment_count_text)).getText().toString());
		assertEquals("1380****001", ((TextView) comments.getChildAt(0).findViewById(R.id.tab_name)).getText().toString());
		// Pulling up at the scroll view's end asks for the next page of comments.
		pull(view(person, R.id.scrollView), false);
		waitUntil("second page", () -> comments.getChildCount() == 16);
		view(person, R.id.contact_button).performClick();
		waitUntil("collected", person::isFinishing);

		Intent intent = new Intent(info, ChiefInfoActivity.class); // as the chef orders' screens open it
		// Service person 3 is read from the backend and turned into a ServiceModel with Gson, in
		// the form the chef screen expects.
		intent.putExtra("serviceModel", new Gson().fromJson(Backend.find(backend.list("core", "servicepeople"), "id", 3),
				ServiceModel.class));
		ChiefInfoActivity chef = Robolectric.buildActivity(ChiefInfoActivity.class, intent).setup().get();
		assertEquals("擅长:川菜", ((TextView) view(chef, R.id.age_text)).getText().toString());
		ViewFlipper photos = view(chef, R.id.flipper);
		waitUntil("dishes", () -> photos.getChildCount() == 2);
		view(chef, R.id.chiefinfo_contact_button).performClick(); // already a favourite
		waitUntil("answer", () -> "您已经收藏过该服务人员".equals(ShadowToast.getTextOfLatestToast()));
		// The favourite removed at the start, plus the one collected above, leaves two for this
		// account; the chef's attempt adds none.
		assertEquals(2, Backend.where(backend.list("me", "collects"), "tel", TEL).size());
	}

	/** A finished order's comment (scores and text) is stored and shown in the person's comments. */
	@Test
	public void commentingAFinishedOrder() {
		ListView list = ordersTab(TEL);
		// Order 3 is finished, so its row offers the comment button.
		row(list, "2026年12月13日").findViewById(R.id.order_common_comment_btn).performClick();
		CommentActivity comment = next(main, CommentActivity.class);
		TextView name = view(comment, R.id.order_info_name);
		waitUntil("service person", () -> "李老师".equals(name.getText().toString()));
		((RatingBar) view(comment, R.id.comment_service_rating)).setRating(3);
		((EditText) view(comment, R.id.rating_score_text)).setText("讲解耐心");
		view(comment, R.id.order_rating_button).performClick();
		waitUntil("stored", comment::isFinishing);
		// The success toast is checked only after the looper has idled past the screen's finish.
		shadowIdle();
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// A stored comment moves order 3 to state 6.
		assertEquals(6, state(3));

		MonthOrderInfoActivity info = openOrder(list, "2026年12月13日", MonthOrderInfoActivity.class);
		waitUntil("service person", () -> "李老师".equals(((TextView) view(info, R.id.order_info_name)).getText().toString()));
		view(info, R.id.service_info_layout).performClick();
		ServicePeopleInfoActivity person = next(info, ServicePeopleInfoActivity.class);
		LinearLayout comments = view(person, R.id.comment_list);
		// The new comment is listed after the person's existing one, so it is child 1.
		waitUntil("comments", () -> comments.getChildCount() == 2);
		View mine = comments.getChildAt(1);
		assertEquals("讲解耐心", ((TextView) mine.findViewById(R.id.item_evaluate)).getText().toString());
		assertEquals("1380****001", ((TextView) mine.findViewById(R.id.tab_name)).getText().toString());
		// 13/3 is about 4.33, and the 0.5 delta lets any rating from about 3.83 to 4.83 pass.
		assertEquals(13f / 3, ((RatingBar) mine.findViewById(R.id.rating)).getRating(), 0.5f);
	}

	/** A shop order's comment: the header shows the shop and the mean of its comments' scores. */
	@Test
	public void shopCommentHeaderShowsTheMeanScore() {
		// Order 5 is set to state 3 only in the backend, before the list loads, so its row offers
		// commenting.
		order(5).addProperty("ordertype", 3); // delivered, to comment
		ListView list = ordersTab(TEL);
		row(list, "2026年12月15日").findViewById(R.id.order_common_comment_btn).performClick();
		CommentActivity comment = next(main, CommentActivity.class);
		RatingBar header = view(comment, R.id.order_info_ratingBar);
		waitUntil("shop comments", () -> header.getRating() > 0);
		// 4.5 is the mean of the shop's earlier comments.
		assertEquals(4.5f, header.getRating(), 0.01f);

		// the comment is filed under the order's shop: the shop's mean now counts it
		for (int bar : new int[] { R.id.comment_quality_rating, R.id.comment_service_rating, R.id.comment_attitude_rating }) {
			((RatingBar) view(comment, bar)).setRating(3);
		}
		((EditText) view(comment, R.id.rating_score_text)).setText("包装完好");
		view(comment, R.id.order_rating_button).performClick();
		waitUntil("stored", comment::isFinishing);
		// A second CommentActivity on the same intent loads the shop's comments again, now
		// including the new one.
		RatingBar mean = view(Robolectric.buildActivity(CommentActivity.class, comment.getIntent()).setup().get(), R.id.order_info_ratingBar);
		waitUntil("shop comments", () -> mean.getRating() > 0);
		// 3.75 is (4.5 + 3) / 2, the earlier mean and the new all-3 comment weighing the same.
		assertEquals(3.75f, mean.getRating(), 0.05f);
	}

	/** The detail menus: complaint with reasons, consulting, refund by state, the monthly refund agreement. */
	@Test
	public void orderMenusComplainRefundAndAgree() {
		ListView list = ordersTab(TEL);
		OrderInfoActivity info = openOrder(list, "2026年12月12日", OrderInfoActivity.class);
		waitUntil("service person", () -> "王阿姨".equals(((TextView) view(info, R.id.order_info_name)).getText().toString()));
		// For order 2, which has a person assigned, the menu's first entry reads as a complaint.
		click(info, R.id.actionBar, R.id.right_icon_action);
		TextView complain = view(info, R.id.order_info_refund_consult);
		assertEquals("我要投诉", complain.getText().toString());
		complain.performClick();
		AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) reasons.findViewById(R.id.order_info_reason_1)).setChecked(true);
		((CheckBox) reasons.findViewById(R.id.order_info_reason_3)).setChecked(true);
		reasons.findViewById(R.id.order_info_ok_btn).performClick();
		waitUntil("complaint", () -> backend.list("core", "complaints").size() == 1);
		JsonObject stored = backend.list("core", "complaints").get(0).getAsJsonObject();
		// The checked reasons are stored joined by commas, in order of their checkboxes, at the
		// start of con.
		assertTrue(Backend.str(stored, "con").startsWith("服务态度差,服务人员迟到"));
		assertEquals(2, stored.get("orderid").getAsInt());

		click(info, R.id.actionBar, R.id.right_icon_action);
		view(info, R.id.order_info_refund_btn).performClick();
		// The refund entry for this order moves it to state 4.
		waitUntil("refund requested", () -> state(2) == 4);

		// Order 1 has no one assigned, so the same entry offers consulting and opens the call
		// dialog instead.
		OrderInfoActivity open = openOrder(list, "2026年12月11日", OrderInfoActivity.class);
		click(open, R.id.actionBar, R.id.right_icon_action);
		assertEquals("我要咨询", ((TextView) view(open, R.id.order_info_refund_consult)).getText().toString());
		view(open, R.id.order_info_refund_consult).performClick();
		shadowIdle();
		assertNotNull(open.getSupportFragmentManager().findFragmentByTag("call-dialog"));

		MonthOrderInfoActivity month = openOrder(list, "2026年12月16日", MonthOrderInfoActivity.class);
		click(month, R.id.titlebar, R.id.right_icon_action);
		// On the monthly screen this item opens a reasons dialog, and the chosen reason is stored
		// as a second complaint.
		view(month, R.id.orderlist_item_btn).performClick(); // 取消订单: the reasons go in as a complaint
		AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) why.findViewById(R.id.cb2)).setChecked(true);
		why.findViewById(R.id.submit).performClick();
		waitUntil("reasons", () -> backend.list("core", "complaints").size() == 2);
		assertEquals("服务质量差", Backend.str(backend.list("core", "complaints").get(1).getAsJsonObject(), "con"));

		click(month, R.id.titlebar, R.id.right_icon_action);
		view(month, R.id.orderlist_item_complete).performClick();
		waitUntil("refund asked", () -> "退单申请已提交！！".equals(ShadowToast.getTextOfLatestToast()));
		// The refund request on the monthly order sets state 4 as well.
		assertEquals(4, state(6));

		// State 11 is set in the backend only, so the list must be pulled to show the row's apply
		// marker.
		order(6).addProperty("ordertype", 11); // the service person asks to cancel the monthly order
		pull(view(main, R.id.order_listview), true);
		waitUntil("new state", () -> row(list, "2026年12月16日").findViewById(R.id.order_options_apply).isShown());
		month = openOrder(list, "2026年12月16日", MonthOrderInfoActivity.class);
		click(month, R.id.titlebar, R.id.right_icon_action);
		// In state 11 the same menu item asks whether to agree to cancel, and agreeing gives state
		// 5.
		view(month, R.id.orderlist_item_complete).performClick();
		AlertDialog agree = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否同意取消订单?", shadowOf(agree).getMessage().toString());
		agree.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("cancel agreed", () -> state(6) == 5);
	}

	/** An order past its service time with no one assigned: the app asks, "确定" books it again. */
	@Test
	public void expiringOrderIsRebooked() {
		// A service time earlier than the order's dates marks order 1, still unassigned, as
		// expired.
		order(1).addProperty("servicetime", "2026/12/01 09:00:00");
		ListView list = ordersTab(TEL);
		// Stored after the app has started and before the expiry check runs, to let that check
		// raise its prompt.
		PreferencesHelper.getVarsPrefs().edit().putBoolean("isNotifyExpired", true).commit();
		new OrdersReqInfoPop(main.getApplicationContext()).run(); // what the app's service runs every 3 minutes
		shadowIdle();
		// After the check the list is rebuilt and still holds six orders plus header and footer.
		assertEquals("the list read back from the database", 6 + 2, list.getAdapter().getCount());
		DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("1-dialog");
		assertTrue(((TextView) ask.getView().findViewById(R.id.dialog_message)).getText().toString()
				.contains("DD14600000001"));
		// Confirming rebooks the order: its ordertime changes from the one it was placed at, and
		// its state becomes 1.
		ask.getView().findViewById(R.id.dialog_positive).performClick();
		waitUntil("rebooked", () -> "重新下单成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!"2026/12/11 10:00:00".equals(Backend.str(order(1), "ordertime")));
		assertEquals(1, state(1));
	}

	/** a finger pulling the view down at its top (or, scrolled to its end, up) and letting go */
	static void pull(View v, boolean down) {
		// A pull only starts at an edge, so the scroll view is first moved to its top or to its
		// end.
		if (v instanceof PullToRefreshScrollView) {
			ScrollView content = ((PullToRefreshScrollView) v).getRefreshableView();
			content.scrollTo(0, down ? 0 : content.getChildAt(0).getHeight());
		}
		// The gesture starts at the view's centre and moves 60 px per step, downward for a
		// pull-down and upward otherwise.
		float x = v.getWidth() / 2f, from = v.getHeight() / 2f, step = down ? 60 : -60;
		long t = SystemClock.uptimeMillis();
		// Ten moves 20 ms apart cover 600 px, then the finger lifts at 240 ms from that same
		// point.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
		for (int i = 1; i <= 10; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from + step * i, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, from + step * 10, 0));
		// The idle runs the refresh the released pull started.
		shadowIdle();
	}

	static void shadowIdle() {
		// Runs every task due on the main looper, which with the inline executor also completes
		// requests.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * This file has no static import of Shadows.shadowOf, so these overloads give typed shadows
	 * for dialogs and loopers.
	 */
	static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog d) {
		return org.robolectric.Shadows.shadowOf(d);
	}

	static org.robolectric.shadows.ShadowLooper shadowOf(android.os.Looper l) {
		return org.robolectric.Shadows.shadowOf(l);
	}
}
