/*
 * Builds the home screen: a grid of menu icons, a rotating advert banner with dot indicators, and
 * a service icon. onCreateView inflates the layout and calls bindViews, which wires the icon
 * clicks, sizes two cells from the screen width, attaches the banner adapter, requests the adverts
 * and starts the rotation thread. The advert list, indicator array, pager, adapter and handler are
 * package-visible fields that the helper classes in this package fill and read. A menu click maps
 * the view id to a short code, and the code picks the activity to open.
 */
package com.hs114.main.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannevio.hs114_p.R;
import com.hs114.main.activity.LaundryActivity;
import com.hs114.main.activity.SecondMenuActivity;
import com.lannevio.diningroom.activity.DiningRoomMainActivity;
import com.lannevio.hs114_p.listener.BaseFragment;
import com.lannevio.hs114_p.model.ActiveModel;
import com.lannevio.hs114_p.widget.AdvertisePageView;
import com.lannevio.smallshop.activity.SShopActivity;

import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Set in bindViews. The handler and the page listener read it.
	 */
	AdvertisePageView advertPager = null;
	
	BannerPagerAdapter pagerAdapter = null;
	
	/**
	 * Null until the advert response is parsed.
	 */
	List<ActiveModel> activeModels = null;
	
	/**
	 * Kept so the advert task can add indicator dots to the inflated layout once loading finishes.
	 */
	View homeView = null;
	
	public Button actionButton;
	
	/**
	 * One dot per advert. The load task allocates it, then addIndicators fills it.
	 */
	ImageView[] indicators = null;
	
	private ImageView menuIcon1 = null;
	private ImageView menuIcon2 = null;
	private ImageView menuIcon3 = null;
	private ImageView menuIcon4 = null;
	private ImageView menuIcon5 = null;
	private ImageView menuIcon6 = null;
	private ImageView menuIcon7 = null;
	private ImageView menuIcon8 = null;
	private ImageView menuIcon9 = null;
	
	private ImageView topIcon = null;
	
	/**
	 * A Handler built with no arguments uses the constructing thread's looper. The banner thread
	 * sends page indices here so the pager changes run on that thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler bannerHandler = new BannerHandler(this);
	
	/**
	 * Replaced by a fresh thread in bindViews whenever the current one is not alive.
	 */
	private Thread bannerThread = new BannerThread(this);

	/**
	 * Returns null for any view id outside the nine menu icons.
	 */
	private String codeForViewId(int id) {
		String code = null;

		if (id == R.id.popularity_menu) {
			code = "90";
		}else if (id == R.id.group_menu) {
			code = "a0";
		}else if (id == R.id.city_service_menu) {
			code = "b0";
		}else if (id == R.id.charging_pile_menu) {
			code = "c0";
		}else if (id == R.id.delicacies_menu) {
			code = "d0";
		}else if (id == R.id.dining_room_menu) {
			code = "e0";
		}else if (id == R.id.sales_booth_menu) {
			code = "f0";
		}else if (id == R.id.take_away_menu) {
			code =  "h0";
		}else if (id == R.id.spell_food_menu) {
			code = "15";
		}

		return code;
	}
	
	/**
	 * Needs indicators already sized to activeModels. Dots are appended to the layout without
	 * removing earlier ones.
	 */
	final void addIndicators(View view) {
		
		View indicatorLayout = view.findViewById(R.id.home_indicators);
		
		for (int i = 0; i < activeModels.size(); i++) {
			ImageView image = new ImageView(this.context);
			
			// Each dot is 10 by 10 pixels with 7-pixel side margins. The first starts selected to
			// match page 0.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
			params.setMargins(7, 10, 7, 10);
			
			image.setLayoutParams(params);
			this.indicators[i] = image;
			if (i == 0){
				this.indicators[i].setBackgroundResource(R.drawable.banner_roll);
			}else
			this.indicators[i].setBackgroundResource(R.drawable.banner_unroll);
			
			((ViewGroup)indicatorLayout).addView(this.indicators[i]);
		}
	}
	
	/**
	 * Hands the request to context.executeTask. AdvertLoadTask then fills the advert list and
	 * refreshes the pager when the response arrives.
	 */
	public void loadAdverts() {
		Bundle options = new Bundle();
		options.putCharSequence("requestcode", "GetData");
		options.putCharSequence("TypeNum", "3");
	
		AdvertLoadTask task = new AdvertLoadTask(this,options, "http://203.0.113.10:8099/AdvertImg.aspx");
		
		context.executeTask(task);
	}
	
	
	public void bindViews(View view) {
		this.menuIcon1 = (ImageView)view.findViewById(R.id.popularity_menu);
		this.menuIcon2 = (ImageView)view.findViewById(R.id.group_menu);
		this.menuIcon3 = (ImageView)view.findViewById(R.id.city_service_menu);
		this.menuIcon4 = (ImageView)view.findViewById(R.id.charging_pile_menu);
		this.menuIcon5 = (ImageView)view.findViewById(R.id.delicacies_menu);
		this.menuIcon6 = (ImageView)view.findViewById(R.id.dining_room_menu);
		this.menuIcon7 = (ImageView)view.findViewById(R.id.sales_booth_menu);
		this.menuIcon8 = (ImageView)view.findViewById(R.id.take_away_menu);
		this.menuIcon9 = (ImageView)view.findViewById(R.id.spell_food_menu);
		
		this.menuIcon1.setOnClickListener(this);
		this.menuIcon2.setOnClickListener(this);
		this.menuIcon3.setOnClickListener(this);
		this.menuIcon4.setOnClickListener(this);
		this.menuIcon5.setOnClickListener(this);
		this.menuIcon6.setOnClickListener(this);
		this.menuIcon7.setOnClickListener(this);
		this.menuIcon8.setOnClickListener(this);
		this.menuIcon9.setOnClickListener(this);
		
		
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;//屏幕宽度（像素）
			
			// For a 1080-pixel-wide screen, the first icon becomes (int)(1080*0.418) = 451 pixels
			// wide.
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int)(screenWidth*0.418), LinearLayout.LayoutParams.WRAP_CONTENT);
			
			menuIcon1.setLayoutParams(params1);
			
			LinearLayout first_right_layout = (LinearLayout)view.findViewById(R.id.first_right_layout);
			// On the same screen, the right column becomes 1080/3 = 360 pixels wide.
			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(screenWidth/3, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			first_right_layout.setLayoutParams(params3);
			
		
		this.advertPager = (AdvertisePageView)view.findViewById(R.id.home_advert_pager);
		pagerAdapter = new BannerPagerAdapter(this);
		advertPager.setAdapter(pagerAdapter);
		advertPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		// Keeps up to 14 pages on each side of the current one alive, so rotation does not rebuild
		// their images.
		advertPager.setOffscreenPageLimit(14);
		
		// Called after pagerAdapter is assigned, because the load task calls notifyDataSetChanged
		// on it.
		loadAdverts();
		
		// Starts a banner thread unless one is already running, since onCreateView runs again
		// when the view is recreated and a Thread object cannot be started twice.
		if (!bannerThread.isAlive()) {
			bannerThread = new BannerThread(this);
			bannerThread.start();
		}
	}

	/**
	 * homeView is stored before bindViews so the load task can later reach the indicator layout in
	 * it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle b) {

		homeView = inflater.inflate(R.layout.fragment_home, container,false);
		bindViews(homeView);
		
		actionButton = (Button)homeView.findViewById(R.id.refresh_on_network_error);
		topIcon = (ImageView)homeView.findViewById(R.id.service_icon);
		topIcon.setOnClickListener(new ServiceClickListener(this));
		return homeView;
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reacts to result 2 for request code 1, which onClick uses, or to RESULT_OK for request
		// code 3.
		if ((requestCode ==  1 && resultCode == 2) || (requestCode == 3 && resultCode == Activity.RESULT_OK)) {
			Log.v("main fragment", "order over  back fragment");
			orderListener.execute();
		}
	};

	/**
	 * Each code opens its activity with request code 1 and passes the code as the "code" extra.
	 * c0, d0, e0, f0, 90 and b0 go to SecondMenuActivity, a0 to LaundryActivity, 15 to
	 * SShopActivity and h0 to DiningRoomMainActivity. For example, tapping the delicacies icon
	 * yields d0 and opens SecondMenuActivity.
	 */
	@Override
	public void onClick(View v) {
		
		String code = this.codeForViewId(v.getId());
		
		// Views that are not menu icons start nothing.
		if (code == null) {
			return;
		}
		
		Intent intent = new Intent();
		if ("c0".equals(code)) {
			intent.setClass(context, SecondMenuActivity.class);
			intent.putExtra("code", code);
			startActivityForResult(intent, 1);
		}else if ("d0".equals(code)) {
			intent.setClass(context, SecondMenuActivity.class);
			intent.putExtra("code", code);
			startActivityForResult(intent, 1);
		}else if ("e0".equals(code)) {
			intent.setClass(context, SecondMenuActivity.class);
			intent.putExtra("code", code);
			startActivityForResult(intent, 1);
		}else if ("f0".equals(code)) {
			intent.setClass(context, SecondMenuActivity.class);
			intent.putExtra("code", code);
			startActivityForResult(intent, 1);
		}else if ("15".equals(code)) {
			intent.setClass(context, SShopActivity.class);
			intent.putExtra("code", code);
			startActivityForResult(intent, 1);
		}else if ("h0".equals(code)) {
			intent.setClass(context, DiningRoomMainActivity.class);
			intent.putExtra("code", code);
			startActivityForResult(intent, 1);
		}else if ("90".equals(code)) {
			intent.setClass(context, SecondMenuActivity.class);
			intent.putExtra("code", code);
			startActivityForResult(intent, 1);
		}else if ("a0".equals(code)) {
			intent.setClass(context, LaundryActivity.class);
			intent.putExtra("code", code);
			startActivityForResult(intent, 1);
		}else if ("b0".equals(code)) {
			intent.setClass(context, SecondMenuActivity.class);
			intent.putExtra("code", code);
			startActivityForResult(intent, 1);
		}
	}
}
