/*
 * Renders the running app for inspection. A single test starts MainActivity and clicks each of the
 * four bottom tabs in turn. After each tab's content settles, it prints the visible text of the
 * window and writes a PNG of it. NATIVE graphics mode makes drawing into the Bitmap produce real
 * pixels.
 */
package com.lannevio.hs114_p;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevio.hs114_p.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): starts the stand-in backend and the app from
 * SplashPageActivity, visits the four tabs, prints each screen's visible text and saves a screenshot of each
 * in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun extends AppTestBase {

	@Test
	public void run() throws Exception {
		MainActivity main = startMain();
		int[] tabs = { R.id.main_nav_btn_home, R.id.main_nav_btn_active, R.id.main_nav_btn_order, R.id.main_nav_btn_me };
		String[] names = { "home", "active", "order", "me" };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			// The condition is always true, so the wait ends at once. The real sleep before the
			// second call gives background loading time to post its results before show().
			waitUntil("tab " + names[i], () -> true);
			Thread.sleep(500);
			waitUntil("tab " + names[i], () -> true);
			show(main, names[i]);
		}
	}

	static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		StringBuilder text = new StringBuilder();
		collect(root, text);
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "):" + text);
		// The bitmap takes the decor view's laid-out size. A zero width or height makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void collect(View view, StringBuilder text) {
		// A hidden view, or one with no area on screen, is skipped together with all its children.
		if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
			return;
		}
		// Only non-empty texts are appended, each in brackets.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
