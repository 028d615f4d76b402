/*
 * Holds app-wide static state (location, user details, cart and order lists, current and default
 * company) and sets up the image loader once when the process starts. instance is assigned in
 * onCreate, so getInstance returns null before that runs.
 */
package com.lannevio.hs114_p;

import android.app.Application;
import android.graphics.Bitmap;

import com.a.a.a;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.ShopCarModel;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HS114_PApplication extends Application {

	public static double longitude;
	public static double latitude;
	public static String userTel;
	public static String userName;
	//购物车列表
	public static List<ShopCarModel> shopCarList = new ArrayList<ShopCarModel>();
	
	public static ComplanyModel currentCompany;
	public static ComplanyModel defaultCompany;
	
	private static Application instance;
	
	public static List<ShopCarModel> orderList = new ArrayList<ShopCarModel>();
	
	public static Application getInstance() {
	       return instance;
	    }
	   
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		DisplayUtils.init();
		//初始化ImageLoader 单例配置
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.indexload)
        .showImageOnFail(R.drawable.indexload)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
		
		// The options above show indexload while loading and on failure, cache in memory and on
		// disk, and decode as RGB_565 at 2 bytes per pixel rather than 4. Loader threads run at
		// priority 3 (NORM_PRIORITY 5 minus 2), only one size per image is kept in memory, disk
		// files are named by MD5, and LIFO serves the newest request first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
        .defaultDisplayImageOptions(defaultOptions)
        .threadPriority(Thread.NORM_PRIORITY - 2)
        .denyCacheImageMultipleSizesInMemory()
        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .tasksProcessingOrder(QueueProcessingType.LIFO)
        .build();
		// Init must come before any display call, and doing it here runs it before any activity
		// starts.
		ImageLoader.getInstance().init(config);
		
		a.a();
	}
}
