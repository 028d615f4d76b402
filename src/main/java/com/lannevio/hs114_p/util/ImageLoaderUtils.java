/*
 * Wraps the Universal Image Loader singleton. Each method turns a relative image path into a
 * server URL through HttpClient.toServer and loads it into an ImageView, either with the loader's
 * default options or with rounded, memory-and-disk-cached display options.
 */
package com.lannevio.hs114_p.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.lannevio.hs114_p.HS114_PApplication;

public class ImageLoaderUtils {
	
	private static ImageLoader imageLoader = null;
	
	public static void displayImage(ImageView imageView, String imageUrl) {
		/** 设置图片加载器 */
		imageLoader = ImageLoader.getInstance();
		
		// Relies on ImageLoader having been initialised elsewhere with a configuration;
		// getInstance alone does not do that.
		imageLoader.displayImage(HttpClient.toServer(imageUrl), imageView);
	}
	
	public static void displayImageWithConfig(ImageView imageView, String imageUrl) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.displayer(new RoundedBitmapDisplayer(10))
				.cacheInMemory(true) // 缓存在内存
				.cacheOnDisk(true) // 缓存在硬盘
				.build();

		/** 创建图片加载器配置 */
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				HS114_PApplication.getInstance()).defaultDisplayImageOptions(options).threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		
		/** 设置图片加载器 */
		imageLoader = ImageLoader.getInstance();
		
		// Only options travels with this call: corners rounded with a radius of 10 px, and this
		// image cached in memory and on disk.
		imageLoader.displayImage(HttpClient.toServer(imageUrl), imageView, options);
	}

}
