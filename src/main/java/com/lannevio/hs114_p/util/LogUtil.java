/*
 * Writes errors and exceptions to the Android log under one fixed tag.
 */
package com.lannevio.hs114_p.util;

import android.util.Log;

public abstract class LogUtil {
	
	public static void logError(String errorMessage){
		Log.e("hs114_p", errorMessage);
	}
	
	public static void logException(Throwable e){
		Log.e("hs114_p", "", e);
	}

}
