/*
 * Checks the launch path and the main screen's navigation by following each intent the app fires.
 * The first test runs two launches in a row, and the welcome flag written by the first launch
 * carries into the second. The second test walks the bottom bar and the back-key exit dialog.
 */
package com.lannevio.hs114_p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import com.lannevio.hs114_p.activity.HelloActivity;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.activity.SplashPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

	/** Splash, the four welcome pages once, their last button opens the main screen. */
	@Test
	public void firstStartShowsWelcomePagesOnce() {
		SplashPageActivity splash = Robolectric.buildActivity(SplashPageActivity.class).setup().get();
		HelloActivity hello = next(splash, HelloActivity.class);
		// The splash screen finishes itself once it has started HelloActivity.
		assertTrue(splash.isFinishing());
		ViewPager pages = view(hello, R.id.vpadd);
		assertEquals(4, pages.getAdapter().getCount());
		// Page index 3 is the last of the four, and its first child is expected to be the start
		// button. This assumes the pager has built all four page views in order.
		ViewGroup last = (ViewGroup) pages.getChildAt(3);
		Button start = (Button) last.getChildAt(0);
		assertEquals("开始体验", start.getText().toString());
		start.performClick();
		next(hello, MainActivity.class);

		// The preferences are cleared only before the test, so the first run's welcome flag is
		// still set here. HelloActivity therefore finishes at once and forwards to the main
		// screen.
		HelloActivity again = next(Robolectric.buildActivity(SplashPageActivity.class).setup().get(), HelloActivity.class);
		assertTrue("welcome pages skipped", again.isFinishing());
		next(again, MainActivity.class);
	}

	/** The bottom bar switches the four tabs; back asks before it closes the app. */
	@Test
	public void bottomBarSwitchesTabsAndBackAsksToExit() {
		MainActivity main = startMain();
		ViewPager pager = view(main, R.id.main_view_pagers);
		// The two arrays run in parallel. The i-th button should move the pager to page (i+1)%4
		// and check the i-th radio: active is page 1, order 2, me 3, and home 0.
		int[] buttons = { R.id.main_nav_btn_active, R.id.main_nav_btn_order, R.id.main_nav_btn_me, R.id.main_nav_btn_home };
		int[] radios = { R.id.tab_radio_active, R.id.tab_radio_order, R.id.tab_radio_me, R.id.tab_radio_home };
		for (int i = 0; i < buttons.length; i++) {
			view(main, buttons[i]).performClick();
			// Idling here lets the click's posted tab change run before the checks.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertEquals((i + 1) % 4, pager.getCurrentItem());
			assertTrue(((RadioButton) view(main, radios[i])).isChecked());
			assertTrue(pager.getChildCount() > 0);
		}

		// onKeyDown is called directly rather than dispatched. The confirm dialog it shows is
		// picked up as the latest dialog.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否确认退出爱生活？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
