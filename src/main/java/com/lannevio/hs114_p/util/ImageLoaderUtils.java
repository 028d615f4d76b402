package com.lannevio.hs114_p.util;

import android.widget.ImageView;

import com.b.a.a.a.b.Md5FileNameGenerator;
import com.b.a.b.DisplayImageOptions;
import com.b.a.b.ImageLoader;
import com.b.a.b.ImageLoaderConfiguration;
import com.b.a.b.a.QueueProcessingType;
import com.b.a.b.c.RoundedBitmapDisplayer;
import com.lannevio.hs114_p.HS114_PApplication;

public class ImageLoaderUtils {
	
	private static ImageLoader imageLoader = null;
	
	public static void displayImage(ImageView imageView, String imageUrl) {
		/** 设置图片加载器 */
		imageLoader = ImageLoader.getInstance();
		
		imageLoader.displayImage(imageUrl, imageView);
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
		
		/** 设置图片加载器配置 */
		ImageLoader.getInstance().init(config);
		
		/** 设置图片加载器 */
		imageLoader = ImageLoader.getInstance();
		
		imageLoader.displayImage(imageUrl, imageView);
	}

}
