package com.lannevio.hs114_p;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.activity.SplashPageActivity;
import com.lannevio.hs114_p.util.PreferencesHelper;

import hs114.standin.Backend;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against the stand-in backend (one per test class, on a free port of this machine,
 * named to the app through the hs114.server setting), starting from SplashPageActivity as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static Backend backend;

	@BeforeClass
	public static void startBackend() {
		backend = Backend.start(0);
		System.setProperty("hs114.server", "127.0.0.1:" + backend.port());
		System.setProperty("hs114.push.port", "" + backend.pushPort());
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	@Before
	public void clearPrefs() {
		PreferencesHelper.getVarsPrefs().edit().clear().commit();
	}

	/** Runs the main looper until the condition holds (background tasks post their results there), or fails. */
	protected static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until every request task has run and posted its result (tasks run on AsyncTask's pool). */
	protected static void waitForRequests() {
		java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0; i < 2; i++) {
			waitUntil("the requests", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
					&& shadowOf(Looper.getMainLooper()).isIdle());
		}
	}

	/** The activity that `from` started next (waiting for it if a background thread starts it), created and resumed. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent[] started = new Intent[1];
		waitUntil(type.getSimpleName() + " started", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertTrue("started " + started[0].getComponent(), type.getName().equals(started[0].getComponent().getClassName()));
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	private final java.util.List<MainActivity> mains = new java.util.ArrayList<MainActivity>();

	/** Splash, then (welcome pages already seen) the main screen with its four tabs. */
	protected MainActivity startMain() {
		PreferencesHelper.getVarsPrefs().edit().putBoolean("welcomeScreenShown", true).commit();
		SplashPageActivity splash = Robolectric.buildActivity(SplashPageActivity.class).setup().get();
		return quietAfterTest(next(next(splash, com.lannevio.hs114_p.activity.HelloActivity.class), MainActivity.class));
	}

	/** The home tab's banner thread runs as long as its screen, which tests leave up: after the test it is left nothing to show. */
	protected MainActivity quietAfterTest(MainActivity main) {
		mains.add(main);
		return main;
	}

	@After
	public void quietBanners() throws ReflectiveOperationException {
		java.lang.reflect.Field tab = MainActivity.class.getDeclaredField("mainTab");
		tab.setAccessible(true);
		java.lang.reflect.Field adverts = com.hs114.main.home.HomeFragment.class.getDeclaredField("activeModels");
		adverts.setAccessible(true);
		for (MainActivity main : mains) {
			if (tab.get(main) != null) {
				adverts.set(tab.get(main), null);
			}
		}
	}

	private final java.util.List<android.os.Handler> countdowns = new java.util.ArrayList<android.os.Handler>();

	/** The screen's code countdown posts to this handler for 65 s, past the test: after the test it is left nothing to do. */
	protected void quietAfterTest(Activity screen, String handler) {
		countdowns.add(org.robolectric.util.ReflectionHelpers.<android.os.Handler>getField(screen, handler));
	}

	@After
	public void quietCountdowns() {
		for (android.os.Handler countdown : countdowns) {
			org.robolectric.util.ReflectionHelpers.setField(countdown, "mCallback", (android.os.Handler.Callback) m -> true);
		}
	}

	/** The newest order of the Orders tab (the list shows the newest first), tapped as a person does. */
	protected <T extends Activity> T newestOrder(Class<T> type) {
		MainActivity main = startMain();
		main.findViewById(R.id.main_nav_btn_order).performClick();
		android.widget.ListView[] list = new android.widget.ListView[1];
		waitUntil("orders", () -> main.findViewById(R.id.order_listview) != null
				&& (list[0] = ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.findViewById(
						R.id.order_listview)).getRefreshableView()).getAdapter() != null
				&& list[0].getAdapter().getCount() > list[0].getHeaderViewsCount() + list[0].getFooterViewsCount());
		list[0].getAdapter().getView(list[0].getHeaderViewsCount(), null, list[0]).performClick();
		return next(main, type);
	}

	protected static <V extends View> V view(Activity activity, int id) {
		V v = activity.findViewById(id);
		assertNotNull(activity.getResources().getResourceEntryName(id), v);
		return v;
	}
}
