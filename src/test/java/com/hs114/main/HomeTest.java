/*
 * Robolectric tests that drive the Home tab of the main screen from startMain. The first test
 * waits for the server adverts to fill the banner and for the banner to step on its own. It then
 * opens the call dialog and checks that the banner's thread ends once the screen is destroyed. The
 * second test clicks each Home icon and follows menu rows down to the form each path starts,
 * checking the menu code handed over and that one unbuilt entry only shows a toast. row finds a
 * menu row by its visible title, so the tests do not depend on row positions.
 */
package com.hs114.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs114.main.activity.ExpressDeliveryActivity;
import com.hs114.main.activity.FamilyChiefOrderActivity;
import com.hs114.main.activity.HomeApplianceRepairOrderActivity;
import com.hs114.main.activity.SecondMenuActivity;
import com.hs114.main.activity.ThirdMenuActivity;
import com.hs114.main.activity.TutorOrderActivity;
import com.hs114.main.activity.LaundryActivity;
import com.hs114.main.widget.MenuOptionsLayout;
import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.model.MenuModel;
import com.lannevio.hs114_p.widget.ConfirmDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home banner and call dialog, the home icons and their menus. */
public class HomeTest extends MainTestBase {

	/** The menu rows of a menu screen. */
	static MenuOptionsLayout row(android.app.Activity menu, String title) {
		// Menu rows are the direct children of ll_main_content.
		ViewGroup rows = view(menu, R.id.ll_main_content);
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Each child is cast to MenuOptionsLayout, so any other kind of view in the container
			// fails here with a ClassCastException.
			MenuOptionsLayout row = (MenuOptionsLayout) rows.getChildAt(i);
			// Matches the exact text of the row's title_like view; the first match is returned, so
			// with duplicate titles the earliest row wins.
			if (title.equals(((TextView) row.findViewById(R.id.title_like)).getText().toString())) {
				return row;
			}
		}
		// Throwing AssertionError turns an unknown title into a test failure that names the title.
		throw new AssertionError("no menu row " + title);
	}

	@Test
	public void bannerShowsServerAdvertsAndServiceIconOffersCall() {
		MainActivity main = startMain();
		ViewPager banner = view(main, R.id.home_advert_pager);
		// The adverts arrive from an asynchronous request, so the count is polled; two adverts
		// give two pages.
		waitUntil("adverts", () -> banner.getAdapter().getCount() == 2);
		// One indicator per advert page.
		assertEquals(2, ((ViewGroup) view(main, R.id.home_indicators)).getChildCount());
		// Nothing in the test turns the page, so reaching item 1 shows the banner advances by
		// itself.
		waitUntil("banner steps", () -> banner.getCurrentItem() == 1);

		view(main, R.id.service_icon).performClick();
		// Idling the main looper runs the pending fragment transaction, so the dialog can then be
		// found by its tag.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("call-dialog") instanceof ConfirmDialog);

		// the banner thread ends with its screen
		Thread bannerThread = org.robolectric.util.ReflectionHelpers.getField(
				org.robolectric.util.ReflectionHelpers.getField(main, "mainTab"), "bannerThread");
		// The thread was read beforehand by reflection from mainTab.bannerThread, so it can still
		// be watched after onDestroy runs here.
		new android.app.Instrumentation().callActivityOnDestroy(main);
		waitUntil("banner thread ended", () -> !bannerThread.isAlive());
	}

	@Test
	public void iconsOpenMenusAndItemsOpenTheirForms() {
		MainActivity main = startMain();
		view(main, R.id.group_menu).performClick();
		// This icon goes straight to LaundryActivity, with no menu screen in between.
		next(main, LaundryActivity.class);

		view(main, R.id.city_service_menu).performClick();
		SecondMenuActivity home = next(main, SecondMenuActivity.class);
		assertEquals(9, ((ViewGroup) view(home, R.id.ll_main_content)).getChildCount());
		row(home, "保姆").performClick();
		FamilyChiefOrderActivity form = next(home, FamilyChiefOrderActivity.class);
		// The form receives the tapped row's MenuModel as the serializable "menu" extra; the 保姆
		// row carries code 1020.
		assertEquals("1020", ((MenuModel) form.getIntent().getSerializableExtra("menu")).getmCode());

		view(main, R.id.charging_pile_menu).performClick();
		SecondMenuActivity repair = next(main, SecondMenuActivity.class);
		row(repair, "家电维修").performClick();
		// This path has a third menu level before the form.
		ThirdMenuActivity third = next(repair, ThirdMenuActivity.class);
		row(third, "空调维修").performClick();
		next(third, HomeApplianceRepairOrderActivity.class);

		view(main, R.id.dining_room_menu).performClick();
		SecondMenuActivity travel = next(main, SecondMenuActivity.class);
		row(travel, "搬家").performClick();
		ThirdMenuActivity cars = next(travel, ThirdMenuActivity.class);
		row(cars, "厢货车").performClick();
		next(cars, ExpressDeliveryActivity.class);

		view(main, R.id.sales_booth_menu).performClick();
		SecondMenuActivity school = next(main, SecondMenuActivity.class);
		row(school, "初中家教").performClick();
		next(school, TutorOrderActivity.class);

		view(main, R.id.popularity_menu).performClick();
		SecondMenuActivity hot = next(main, SecondMenuActivity.class);
		row(hot, "社区团购").performClick();
		// The toast is posted, so the looper must be idled before it can be read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("正在开发中", ShadowToast.getTextOfLatestToast());
		// The row shows the toast and starts no screen.
		assertEquals(null, shadowOf(hot).getNextStartedActivity());
	}
}
