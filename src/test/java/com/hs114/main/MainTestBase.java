/*
 * Drives the home area's screens as a user would, under Robolectric: a lifted finger, a wheel
 * drag, a choice in the date/time popup, returning a child's result, and reading the SMS code the
 * backend recorded. Each helper that posts UI work idles the main looper at the end, so the next
 * assertion sees the settled screen. The helpers rely on `waitUntil` and `backend` inherited from
 * AppTestBase.
 */
package com.hs114.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.fenbetec.WheelView;
import com.lannevio.hs114_p.AppTestBase;
import com.lannevio.hs114_p.R;

import org.robolectric.RuntimeEnvironment;

/** Steps a person takes on the home area's screens. */
public abstract class MainTestBase extends AppTestBase {

	/** A finger lifted on the view (the forms open their pickers on ACTION_UP). */
	static void touch(View v) {
		// Down time and event time are the same instant, and only ACTION_UP is sent at (1,1), with
		// no preceding DOWN.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		// Runs the work posted by the touch, such as showing a dialog or starting a picker, before
		// the caller looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags the wheel up by `items` rows, as a finger would. */
	public static void drag(WheelView wheel, int items) {
		// A wheel needs a size before its rows have heights: width is fixed at 400 and height is
		// left unspecified, so the wheel reports its natural height.
		wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// One row is taken as a fifth of that height; for example, a 500px wheel gives step 100,
		// and dragging one item moves the finger from y 500 to y 399.
		float step = wheel.getMeasuredHeight() / 5f;
		long t = SystemClock.uptimeMillis();
		wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
		for (int i = 1; i <= items; i++) {
			// Each move goes one pixel past the next whole-row distance.
			wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 500 - step * i - 1, 0));
		}
		// The finger lifts where the last move ended; with `items` 0 there are no moves and it
		// lifts 1px above the press.
		wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500 - step * items - 1, 0));
	}

	/** In the open date/time popup: the next day, the second time slot, confirm. */
	static void pickTimeInPopup(int dateWheel, int timeWheel, int confirm) {
		// Takes the latest popup the application shows, and fails at once if it is not open.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View content = popup.getContentView();
		drag((WheelView) content.findViewById(dateWheel), 1);
		drag((WheelView) content.findViewById(timeWheel), 1);
		// The popup's values are only taken on confirm, after both wheels have moved.
		content.findViewById(confirm).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Uses the popup's usual view ids.
	 */
	static void pickTimeInPopup() {
		pickTimeInPopup(R.id.date_wheel, R.id.time_wheel, R.id.confirm);
	}

	/** Hands the finished child's result back to the activity that started it. */
	static void returnTo(Activity parent, Activity child) {
		// Waits until the child finishes, so its result code and result intent are set.
		waitUntil("result of " + child.getClass().getSimpleName(), child::isFinishing);
		// Passes the child's own starting intent so Robolectric can match it to the parent's
		// startActivityForResult request and call onActivityResult.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The code the stand-in "sent by SMS" to this phone. */
	static String smsCode(String tel) {
		// The code appears under "core" → "codes", keyed by the phone, only once the app's send
		// request reaches the backend, so the helper waits for the key before reading it.
		waitUntil("code sent", () -> backend.section("core").getAsJsonObject("codes").has(tel));
		return backend.section("core").getAsJsonObject("codes").get(tel).getAsString();
	}
}
