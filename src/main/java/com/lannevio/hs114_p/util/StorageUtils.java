/*
 * Returns the app's external files directory, falling back to its internal files directory when
 * getExternalFilesDir gives null, and creates directories on demand.
 */
package com.lannevio.hs114_p.util;

import java.io.File;

import com.lannevio.hs114_p.HS114_PApplication;

/**
 * 应用的外部存储根目录，以及按需创建目录。
 */
public class StorageUtils {

	public static String getStorageRoot() {
		File root = HS114_PApplication.getInstance().getExternalFilesDir(null);
		if (root == null) {
			root = HS114_PApplication.getInstance().getFilesDir();
		}
		return root.getAbsolutePath();
	}

	public static boolean ensureDir(String path) {
		File dir = new File(path);
		// A plain file already at that path makes both checks fail, so the result is false.
		return dir.isDirectory() || dir.mkdirs();
	}
}
