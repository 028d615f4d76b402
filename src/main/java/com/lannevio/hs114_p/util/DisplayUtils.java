/*
 * Static display helpers backed by state that init fills in: the screen density used for
 * dp-to-pixel conversion, and a Handler that posts toast tasks to the thread that called init.
 * init must run first; until then density is 1 and uiHandler is null.
 */
package com.lannevio.hs114_p.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;

import com.lannevio.hs114_p.HS114_PApplication;

public abstract class DisplayUtils {
	
	private static float density = 1;
	
	private static Handler uiHandler;
	
	/**
	 * Convert relative size value to true size value;
	 * @param dp the relative size in dps.
	 * @return a true size value related to dp value.
	 */
	public static int dpToPx(int dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel; 7 dp at density 1.5 gives 10.5
		// + 0.5 = 11 px.
		return (int) (dp * density + 0.5f);
	}
	
	public static Bitmap decodeScaledBitmap(int resId, int viewWidth, int viewHeight) {
		Bitmap bm = BitmapFactory.decodeResource(HS114_PApplication.getInstance()
				.getResources(), resId);
		
		if (bm != null) {
			int bmWidth = bm.getWidth();
			int bmHeight = bm.getHeight();
			
			Matrix matrix = new  Matrix();
			// Width and height are scaled independently, so the image is stretched to exactly
			// viewWidth × viewHeight without keeping its aspect ratio; a failed decode returns
			// null unchanged.
			float scaleWidth = (float) viewWidth / bmWidth;
			float scaleHeight = (float) viewHeight / bmHeight;
			matrix.postScale(scaleWidth, scaleHeight);
			
			bm = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, matrix, true);
		}
		
		return bm;
	}
	
	public static void init() {
		density = HS114_PApplication.getInstance().getResources()
				.getDisplayMetrics().density;
		
		// new Handler() binds to the Looper of the calling thread, so init must be called on the
		// main thread for toasts to appear there.
		uiHandler = new Handler();
	}
	
	public static void showToast(final String text) {
		// The task is posted instead of run, so callers on any thread can request a toast.
		uiHandler.post(new MessageToastTask(text)); // UI Thread
	}
	
	public static void showToastById(int strId) {
		final String msg = HS114_PApplication.getInstance().getString(strId);
		showToast(msg);
	}
	
	public static void showToastText(final String text) {
		uiHandler.post(new ShortToastTask(text));
	}
}
