/*
 * Places orders through the home menu's forms the way a user would, then checks what the backend
 * stored. Each step opens a child screen, and `returnTo` passes its result back up the chain
 * (picker to form, form to menu, menu to main). The first test also forces the main screen through
 * pause and resume so the Orders tab reloads and shows the new order. The address test replaces
 * the global location fix and restores it in `finally`, so other tests never see it.
 */
package com.hs114.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs114.main.activity.AddressActivity;
import com.hs114.main.activity.FamilyChiefOrderActivity;
import com.hs114.main.activity.QuickOrderActivity;
import com.hs114.order.activity.ServicePeopleInfoActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.hs114.main.activity.SecondMenuActivity;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.dialog.SingleChoiceDialog;
import com.lannevio.hs114_p.util.PreferencesHelper;

import hs114.standin.Backend;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** An order form filled in from the home menu; the server stores the order and the Orders tab lists it. */
public class OrderFormTest extends MainTestBase {

	@Test
	public void familyChiefOrderIsPlacedAndListed() {
		// Starts on the main screen; each `next` takes the screen its parent has just started.
		MainActivity main = startMain();
		view(main, R.id.city_service_menu).performClick();
		SecondMenuActivity menu = next(main, SecondMenuActivity.class);
		HomeTest.row(menu, "保姆").performClick();
		FamilyChiefOrderActivity form = next(menu, FamilyChiefOrderActivity.class);

		// Touching the service field opens a single-choice dialog fragment tagged
		// "singleFragment".
		touch(view(form, R.id.cityEdit));
		SingleChoiceDialog types = (SingleChoiceDialog) form.getSupportFragmentManager().findFragmentByTag("singleFragment");
		ListView list = types.getView().findViewById(R.id.item_list_view);
		// Selects the item at position 1; the field only changes after confirm.
		list.performItemClick(null, 1, 1);
		types.getView().findViewById(R.id.confirm_btn).performClick();
		assertEquals("白班保姆", ((EditText) view(form, R.id.cityEdit)).getText().toString());

		touch(view(form, R.id.detailAddressEdit));
		// The address field opens a separate picker activity, which hands the typed address back
		// as its result.
		AddressActivity picker = next(form, AddressActivity.class);
		((EditText) view(picker, R.id.address_searchText)).setText("天府花园3栋");
		view(picker, R.id.address_entry).performClick();
		returnTo(form, picker);

		touch(view(form, R.id.serviceTimeEdit));
		pickTimeInPopup();
		// Only checks that the field is filled; the exact day and slot depend on the current
		// clock.
		assertFalse(((EditText) view(form, R.id.serviceTimeEdit)).getText().toString().isEmpty());

		// a bad phone is refused, and the form stays closed to submitting
		((EditText) view(form, R.id.phoneEdit)).setText("1370000");
		view(form, R.id.sendCodeButton).performClick();
		// Idles so the toast is posted before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("您输入的手机号不合法！！", ShadowToast.getTextOfLatestToast());
		assertFalse(view(form, R.id.submitButton).isEnabled());

		((EditText) view(form, R.id.phoneEdit)).setText("13700000034");
		// The 11-digit number passes, and submit becomes enabled once the code field is filled.
		view(form, R.id.sendCodeButton).performClick();
		((EditText) view(form, R.id.verifyCodeEdit)).setText(smsCode("13700000034"));
		assertTrue(view(form, R.id.submitButton).isEnabled());
		// a code cleared after the form was ready closes it again
		((EditText) view(form, R.id.verifyCodeEdit)).setText("");
		assertFalse(view(form, R.id.submitButton).isEnabled());
		((EditText) view(form, R.id.verifyCodeEdit)).setText(smsCode("13700000034"));
		assertTrue(view(form, R.id.submitButton).isEnabled());
		view(form, R.id.submitButton).performClick();

		// Results are returned innermost first; the main screen then shows pager page 2.
		returnTo(menu, form);
		quietAfterTest(form, "countdownHandler");
		returnTo(main, menu);
		assertEquals(2, ((ViewPager) view(main, R.id.main_view_pagers)).getCurrentItem());
		// Picks only the orders whose "expansion1" holds this phone, so orders left by other tests
		// are ignored.
		List<JsonObject> mine = Backend.where(backend.list("core", "orders"), "expansion1", "13700000034");
		assertEquals(1, mine.size());
		assertEquals("10202", Backend.str(mine.get(0), "servicetypeid"));
		// The backend stores the address under the key "sreviceaddress", spelled this way.
		assertEquals("天府花园3栋", Backend.str(mine.get(0), "sreviceaddress"));
		// Submitting also saves the phone as the current user.
		assertEquals("13700000034", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));

		// back on the main screen the Orders tab reloads and lists the order
		android.app.Instrumentation inst = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		// Pausing and then resuming through the instrumentation runs the main screen's onResume,
		// which reloads the Orders list.
		inst.callActivityOnPause(main);
		inst.callActivityOnResume(main);
		ListView orders = ((com.handmark.pulltorefresh.library.PullToRefreshListView) view(main, R.id.order_listview)).getRefreshableView();
		// The list counts as loaded once its adapter has more than one entry.
		waitUntil("order listed", () -> orders.getAdapter() != null && orders.getAdapter().getCount() > 1);
	}

	/** The 钟点工 form (no picker) from the home menu. */
	static FamilyChiefOrderActivity hourlyForm(MainActivity main) {
		// Same route as above, choosing the "钟点工" row, whose form has no service picker.
		view(main, R.id.city_service_menu).performClick();
		SecondMenuActivity menu = next(main, SecondMenuActivity.class);
		HomeTest.row(menu, "钟点工").performClick();
		return next(menu, FamilyChiefOrderActivity.class);
	}

	/** Stored addresses, places near the phone's fix, suggestions while typing; confirm fills the form. */
	@Test
	public void addressPickerOffersHistoryNearbyPlacesAndSuggestions() {
		// Saves the application's static coordinates so `finally` can put them back.
		double lat = HS114_PApplication.latitude, lng = HS114_PApplication.longitude;
		// Every location request in this test receives this fix.
		LocationClient.setLocation(new BDLocation(30.5060, 114.4030, "湖北省武汉市洪山区", "武汉市"));
		try {
			FamilyChiefOrderActivity form = hourlyForm(startMain());
			// A saved address under key "1" is what the picker's history tab shows.
			PreferencesHelper.getAddressPrefs().edit().putString("1", "百步亭花园5栋").commit();
			touch(view(form, R.id.detailAddressEdit));
			AddressActivity picker = next(form, AddressActivity.class);
			ListView places = view(picker, R.id.address_poiList);
			// Nearby places load asynchronously; the fix gives exactly three, with "当代国际花园" first.
			waitUntil("nearby places", () -> places.getAdapter().getCount() == 3);
			TextView first = places.getAdapter().getView(0, null, places).findViewById(R.id.anderess_name);
			assertEquals("当代国际花园", first.getText().toString());

			view(picker, R.id.address_tab_right).performClick();
			ListView history = view(picker, R.id.address_historyList);
			assertEquals(View.VISIBLE, view(picker, R.id.address_historyLayout).getVisibility());
			assertEquals("百步亭花园5栋", history.getAdapter().getItem(0));

			((EditText) view(picker, R.id.address_searchText)).setText("中南");
			waitUntil("suggestions", () -> places.getAdapter().getCount() == 1);
			places.performItemClick(null, 0, 0);
			view(picker, R.id.address_entry).performClick();
			returnTo(form, picker);
			// The form receives the place's name followed by its address as one string.
			assertEquals("中南花园湖北省武汉市武昌区", ((EditText) view(form, R.id.detailAddressEdit)).getText().toString());
		} finally {
			LocationClient.setLocation(null);
			HS114_PApplication.latitude = lat;
			HS114_PApplication.longitude = lng;
		}
	}

	/** Quick order to a favourite service person of this service (13800000001 keeps 王阿姨 among them). */
	@Test
	public void quickOrderGoesToAFavouriteServicePerson() {
		// The current user must be set before the main screen starts, because the quick-order list
		// shows this user's favourites.
		PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", "13800000001").commit();
		FamilyChiefOrderActivity form = hourlyForm(startMain());
		touch(view(form, R.id.detailAddressEdit));
		AddressActivity picker = next(form, AddressActivity.class);
		((EditText) view(picker, R.id.address_searchText)).setText("锦城小区2栋");
		view(picker, R.id.address_entry).performClick();
		returnTo(form, picker);
		touch(view(form, R.id.serviceTimeEdit));
		pickTimeInPopup();

		// Quick order needs the address and time already filled; the list screen receives them
		// from the form.
		view(form, R.id.quickbutton).performClick();
		QuickOrderActivity quick = next(form, QuickOrderActivity.class);
		ListView people = view(quick, R.id.lv_service_list);
		waitUntil("favourites", () -> people.getAdapter().getCount() > 0);
		View row = people.getAdapter().getView(0, null, people);
		assertEquals("王阿姨", ((TextView) row.findViewById(R.id.quick_order_service_item_name)).getText().toString());
		// Tapping the row opens the person's info screen, while the row's own button places the
		// order.
		row.performClick();
		next(quick, ServicePeopleInfoActivity.class);
		row.findViewById(R.id.quick_order_service_button_view).performClick();
		returnTo(form, quick);

		// The form closes itself once the quick order has gone through.
		waitUntil("order placed", () -> form.isFinishing());
		JsonArray all = backend.list("core", "orders");
		// The last order in the list is the one just placed.
		JsonObject order = all.get(all.size() - 1).getAsJsonObject();
		assertEquals("13800000001", Backend.str(order, "expansion1"));
		assertEquals(8, order.get("ordertype").getAsInt());
		assertEquals(1, order.get("sreviceid").getAsInt());
		assertEquals("1060", Backend.str(order, "servicetypeid"));
	}
}
