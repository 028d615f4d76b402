/*
 * Provides shared steps for tests on the Me tab. meTab stores the phone number as the current
 * user, starts the app and opens the tab, and it keeps the main screen in a field. The other
 * helpers use that field to find views in the tab and follow the screens a click starts, so meTab
 * must run first. The rest type text and wait for requests or toasts.
 */
package com.hs114.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.activity.MainActivity;
import com.lannevio.hs114_p.common.BaseTask;
import com.lannevio.hs114_p.util.PreferencesHelper;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Me tab of the running app, and what a person does there. */
public abstract class MeTestBase extends AppTestBase {

	/**
	 * Null until meTab runs; profileView, openFromMe and backToMain all read it.
	 */
	protected MainActivity main;

	/** Starts the app (logged in as tel when not null) and opens the Me tab, waiting for its profile call. */
	protected MainActivity meTab(String tel) {
		// With a null tel the stored preferences are left as they are.
		if (tel != null) {
			PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", tel).commit();
		}
		main = startMain();
		view(main, R.id.main_nav_btn_me).performClick();
		// Click listeners on the login layout show the tab is set up. For a logged-in user the
		// wait also needs the invite code shown, unless the user has no record or an empty code,
		// when nothing would ever appear.
		waitUntil("profile info", () -> main.findViewById(R.id.toLoginLayout).hasOnClickListeners()
				&& (tel == null || main.findViewById(R.id.inviteCode).getVisibility() == View.VISIBLE
						|| backend.user(tel) == null || backend.user(tel).get("invitecode").getAsString().isEmpty()));
		return main;
	}

	/** A view of the Me tab itself (other tabs hold action bars with the same ids). */
	protected View profileView(int id) {
		// The lookup is scoped to the parent of toLoginLayout, so a same-id view in another tab's
		// action bar is never returned.
		return ((View) main.findViewById(R.id.toLoginLayout).getParent()).findViewById(id);
	}

	/** The screen the Me tab started after a click on one of its views. */
	protected <T extends Activity> T openFromMe(int clickId, Class<T> type) {
		profileView(clickId).performClick();
		return next(main, type);
	}

	/** The screen `from` started, after a click in it. */
	protected <T extends Activity> T open(Activity from, int clickId, Class<T> type) {
		view(from, clickId).performClick();
		return next(from, type);
	}

	/** Hands a finished screen's result back to the one that started it (as Android does when it closes). */
	protected static void returnResult(Activity starter, Activity finished) {
		// Passes the finished screen's own start intent, result code and data; the idle then runs
		// what the starter does with them.
		shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The main screen is shown again: its tabs resume. */
	protected void backToMain() {
		// Reflection is used because these lifecycle methods are not public; pausing and then
		// resuming makes the tabs reload.
		ReflectionHelpers.callInstanceMethod(main, "onPause");
		ReflectionHelpers.callInstanceMethod(main, "onResume");
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity a, int id, String text) {
		EditText e = view(a, id);
		// setText fires the field's TextWatchers, so screens react as they would to typing.
		e.setText(text);
	}

	/** Waits until every request the screen started has been answered and handled. */
	protected static void waitForRequests(BaseActivity activity) {
		// The activity's private list is read once and checked again on each poll, so tasks added
		// later are still seen.
		java.util.List<java.lang.ref.WeakReference<BaseTask>> tasks = ReflectionHelpers.getField(activity, "runningTasks");
		waitUntil("requests of " + activity.getClass().getSimpleName(), () -> {
			for (java.lang.ref.WeakReference<BaseTask> t : tasks) {
				// A cleared reference counts as done, as does a task whose status is FINISHED.
				if (t.get() != null && t.get().getStatus() != AsyncTask.Status.FINISHED) {
					return false;
				}
			}
			return true;
		});
	}

	/** Waits for a toast with this text. */
	protected static void toast(String text) {
		// Only the latest toast is compared, so callers reset ShadowToast when an earlier toast
		// could hold the same text.
		waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The code the app sent by SMS to this phone (the person reads it on the phone). */
	protected static String smsCode(String tel) {
		// Gson's get returns null for a phone with no code, so calling getAsString on it then
		// throws.
		return backend.section("core").getAsJsonObject("codes").get(tel).getAsString();
	}
}
