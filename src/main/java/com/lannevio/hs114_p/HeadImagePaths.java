/*
 * Holds the head-image directory path: storage root, then HS114 and head, ending in a separator.
 */
package com.lannevio.hs114_p;

import com.lannevio.hs114_p.util.StorageUtils;

import java.io.File;

public class HeadImagePaths {

	public static final String headImageDir = StorageUtils.getStorageRoot()+File.separator+"HS114"+File.separator+"head"+File.separator;
}
