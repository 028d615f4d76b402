// Stand-in for com.a.a.a, an obfuscated outside initialiser whose library is unknown
// (HS114_PApplication.onCreate calls a.a()). It does nothing but say so in the log.
package com.a.a;

import android.util.Log;

public class a {

	public static void a() {
		Log.i("com.a.a.a", "stand-in: unknown outside initialiser, nothing to initialise");
	}
}
