package com.hs114.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hs114.main.activity.AddressActivity;
import com.hs114.main.activity.FamilyChiefOrderActivity;
import com.hs114.main.activity.SecondMenuActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.dialog.SingleChoiceDialog;
import com.lannevio.hs114_p.util.PreferencesHelper;

import hs114.standin.Backend;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Job 34: an order form filled in from the home menu; the server stores the order and the Orders tab lists it. */
public class OrderFormTest extends MainTestBase {

	@Test
	public void familyChiefOrderIsPlacedAndListed() {
		MainActivity main = startMain();
		view(main, R.id.city_service_menu).performClick();
		SecondMenuActivity menu = next(main, SecondMenuActivity.class);
		HomeTest.row(menu, "保姆").performClick();
		FamilyChiefOrderActivity form = next(menu, FamilyChiefOrderActivity.class);

		touch(view(form, R.id.cityEdit));
		SingleChoiceDialog types = (SingleChoiceDialog) form.getSupportFragmentManager().findFragmentByTag("singleFragment");
		ListView list = types.getView().findViewById(R.id.item_list_view);
		list.performItemClick(null, 1, 1);
		types.getView().findViewById(R.id.confirm_btn).performClick();
		assertEquals("白班保姆", ((EditText) view(form, R.id.cityEdit)).getText().toString());

		touch(view(form, R.id.detailAddressEdit));
		AddressActivity picker = next(form, AddressActivity.class);
		((EditText) view(picker, R.id.address_searchText)).setText("天府花园3栋");
		view(picker, R.id.address_entry).performClick();
		returnTo(form, picker);

		touch(view(form, R.id.serviceTimeEdit));
		pickTimeInPopup();
		assertFalse(((EditText) view(form, R.id.serviceTimeEdit)).getText().toString().isEmpty());

		// a bad phone is refused, and the form stays closed to submitting
		((EditText) view(form, R.id.phoneEdit)).setText("1370000");
		view(form, R.id.sendCodeButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("您输入的手机号不合法！！", ShadowToast.getTextOfLatestToast());
		assertFalse(view(form, R.id.submitButton).isEnabled());

		((EditText) view(form, R.id.phoneEdit)).setText("13700000034");
		view(form, R.id.sendCodeButton).performClick();
		((EditText) view(form, R.id.verifyCodeEdit)).setText(smsCode("13700000034"));
		assertTrue(view(form, R.id.submitButton).isEnabled());
		view(form, R.id.submitButton).performClick();

		returnTo(menu, form);
		returnTo(main, menu);
		assertEquals(2, ((ViewPager) view(main, R.id.main_view_pagers)).getCurrentItem());
		List<JsonObject> mine = Backend.where(backend.list("core", "orders"), "expansion1", "13700000034");
		assertEquals(1, mine.size());
		assertEquals("10202", Backend.str(mine.get(0), "servicetypeid"));
		assertEquals("天府花园3栋", Backend.str(mine.get(0), "sreviceaddress"));
		assertEquals("13700000034", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));

		// back on the main screen the Orders tab reloads and lists the order
		android.app.Instrumentation inst = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		inst.callActivityOnPause(main);
		inst.callActivityOnResume(main);
		ListView orders = ((com.handmark.pulltorefresh.library.PullToRefreshListView) view(main, R.id.order_listview)).getRefreshableView();
		waitUntil("order listed", () -> orders.getAdapter() != null && orders.getAdapter().getCount() > 1);
	}
}
