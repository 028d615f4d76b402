package com.lannevio.hs114_p;

import android.app.Application;
import android.graphics.Bitmap;

import com.a.a.a;
import com.b.a.a.a.b.c;
import com.b.a.b.g_2;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.ShopCarModel;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HS114_PApplication extends Application {

	/**
	 * These statics are process-wide state shared by every screen and are lost when the process
	 * dies.
	 */
	public static double totalPrice;
	public static double balance;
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
		// Set before anything else so that getInstance() returns non-null for the rest of the
		// process.
		instance = this;
		DisplayUtils.init();
		//初始化ImageLoader 单例配置
		com.b.a.b.d_2 defaultOptions = new com.b.a.b.e_2()
        .a(R.drawable.indexload)
        .b(R.drawable.indexload)
        .a(true)
        .b(true)
        .c(true)
        .a(Bitmap.Config.RGB_565)
        .a();
		
		g_2 config = new com.b.a.b.h(this)
        .a(defaultOptions)
        .a(Thread.NORM_PRIORITY - 2)
        .a()
        .a(new c())
        .a(com.b.a.b.a.h.LIFO)
        .b();
		// The image loader configuration must be applied here, before any screen asks it to load
		// an image.
		com.b.a.b.f_2.a().a(config);
		
		a.a();
	}
}
