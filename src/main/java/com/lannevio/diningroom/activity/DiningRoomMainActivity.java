/*
 * Runs the canteen home screen: an advert carousel with page dots, a canteen area list, a search
 * box and a locate button. onCreate calls initViews, which binds the views, sets up the banner
 * adapter, requests the adverts, starts the carousel thread and then requests the canteen list.
 * Network requests go through executeTask with callback objects. Each callback gets this activity,
 * a Bundle of form fields and an endpoint. Locating uses a Baidu LocationClient while a progress
 * dialog shows, and shop distances come from AMap straight-line measurement. The static openFlag
 * is cleared when the screen finishes after a successful child result or is destroyed.
 */
package com.lannevio.diningroom.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.lannevio.diningroom.adapter.AreaListAdapter;
import com.lannevio.diningroom.cart.ShopListFragment;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ActiveModel;
import com.lannevio.hs114_p.model.AreaModel;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.hs114_p.widget.AdvertisePageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiningRoomMainActivity extends BaseActivity {
	
	/**
	 * Static, so every instance and other classes share one value; this class only ever writes 0
	 * to it.
	 */
	public static int openFlag = 0;
	
    /**
     * Holds the locating dialog; startLocating replaces it on each call.
     */
    ProgressDialog progressDialog2;
	private ImageView locateButton;
	EditText searchInput;
	ListView shopListView;
	
	BannerPagerAdapter advertAdapter = null;
	AdvertisePageView advertisePager;
	List<ActiveModel> activities = null;
	/**
	 * One slot per advert dot, filled by addPageDots; it must have at least activities.size()
	 * slots before that runs.
	 */
	ImageView[] pageDots = null;
	
	List<AreaModel> areas;
	ShopListFragment areaAdapter;
	AreaListAdapter shopAdapter;
	
	/* 定位相关 */
	HS114_PApplication app = (HS114_PApplication)getApplication();
	private Handler handler = new Handler();
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new MainLocationListener(this);
	ArrayList<ComplanyModel> companies;
	
	//广告轮播
		Runnable updateTask = new NetworkCheckRunnable(this);
		@SuppressLint("HandlerLeak")
		Handler messageHandler = new DiningRoomPageHandler(this);
		
		private Thread loadThread = new DiningRoomCarouselThread(this);
		
		
	AdapterView.OnItemClickListener itemClickListener = new DiningRoomItemClickListener(this);
	
	Handler dataHandler = new DiningRoomFragmentHandler(this);

	

	/**
	 * Requests the shop list for one canteen area: FunctionID 912 with aid taken from areas at
	 * index, so index must be within areas. For example, an area id of 7 becomes the string "7"
	 * through the empty-string concatenation.
	 */
	void loadDetail(int index) {
		Bundle bundle;
		bundle = new Bundle();
		bundle.putString("FunctionID", "912");
		bundle.putString("aid", areas.get(index).getId() + "");
		executeTask(new CompanyListCallback(this, bundle, true,
				"http://115.159.4.138:8099/Dining.aspx"));
	}
	
	
	/**
	 * Adds one 10 by 10 dot per loaded advert to the location container, with 7 and 10 margins.
	 * Only the first dot starts with the focused drawable.
	 */
	void addPageDots(View v) {
		//添加page
		View image_line = findViewById(R.id.disingroom_location_container);
		int dotsNumbers = activities.size();
		for (int index = 0;index < dotsNumbers;index++) {
			ImageView dot = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10,10);
			params.setMargins(7, 10, 7, 10);
			dot.setLayoutParams(params);
			pageDots[index] = dot;
			
			if (index == 0) {
				pageDots[index].setBackgroundResource(R.drawable.top_fouced);
			} else {
				pageDots[index].setBackgroundResource(R.drawable.top_nofouce);
			}
			((ViewGroup) image_line).addView(pageDots[index]);
		}
	}


	/**
	 * 按照距离排序
	 */
	void sortByDistance(ArrayList<ComplanyModel> companies2) {
		// Sorts the caller's list in place, in the order DistanceComparator defines.
		Collections.sort(companies2, new DistanceComparator(this));
	}
	

	/**
	 * 计算两点间距离
	 */
	final void calculateDistances(ArrayList<ComplanyModel> cms, HS114_PApplication app2) {
		
		// The current position comes from static fields on the application class.
		LatLng currentPoint = new LatLng(HS114_PApplication.latitude,HS114_PApplication.longitude);

		for(ComplanyModel model : cms) {
			LatLng companyPoint;
			String lat = model.getLat();
			String lon = model.getLon();

			// Starting at 0 lets a null or empty coordinate fall into the -1000 branch below
			// without parsing.
			double latD = 0;
			double lonD = 0;		
			if ( lat != null && !lat.equals("") )
				latD = Double.parseDouble(lat);
			if (lon != null && !lon.equals(""))
				lonD = Double.parseDouble(lon);
			
			// A coordinate of exactly 0 counts as missing and marks the shop -1000. For example,
			// lat "31.2" with lon "" leaves lonD at 0, so the distance is -1000.
			if (latD != 0 && lonD != 0) {
				companyPoint = new LatLng(latD, lonD);
				double distance = AMapUtils.calculateLineDistance(currentPoint, companyPoint);
				model.setDistance(distance);
			} else 
				model.setDistance(-1000);
		}
		
	}

	/**
	 * 开始定位
	 */
	final void startLocating() {
		
		// Dismissing the old dialog first keeps repeated locate taps from stacking dialogs.
		if (progressDialog2 != null)
			progressDialog2.dismiss();
		
		progressDialog2 = new ProgressDialog(this);
		progressDialog2.setCancelable(true);
		progressDialog2.setCanceledOnTouchOutside(true);
		progressDialog2.setOnCancelListener(new DiningRoomCancelListener(this));
		progressDialog2.setProgressStyle(R.style.shop_progress_style);
		progressDialog2.setTitle(null);
		progressDialog2.setMessage("亲，正在为您寻找最近的店");
		progressDialog2.show();
		
		// A new client is built on each call, and the listener is registered before start() so the
		// first fix reaches it.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		
		locationClient.start();
	}
	
	private void initViews() {
		
		
		
		locateButton = (ImageView) findViewById(R.id.iv_mheader_function);

		advertisePager= (AdvertisePageView) findViewById(R.id.company_info_advertise_pager);
		advertAdapter = new BannerPagerAdapter(this);
		advertisePager.setAdapter(advertAdapter);
		advertisePager.setOnPageChangeListener(new DiningRoomPageChangeListener(this));
		// Keeps up to 14 banner pages on each side of the current one alive.
		advertisePager.setOffscreenPageLimit(14);
		loadAdverts();
		
		//添加轮播
				loadThread.start();
			
		shopListView = (ListView) findViewById(R.id.lv_dining_listview);
		shopListView.setOnItemClickListener(itemClickListener); 
		
		searchInput = (EditText) findViewById(R.id.input_upfriend_search);
		
		//事件绑定
		locateButton.setOnClickListener(new DiningRoomSearchClickListener(this));
		
		initActionBar();
		
		// Runs last, after the list view and its click listener are bound.
		loadCanteens();
	}
	
	private void initActionBar() {
		actionBar = (ActionBar) findViewById(com.lannevio.hs114_p.R.id.mb_public);
		actionBar.setTitle("大食堂");
		actionBar.setLeftIconAction(R.drawable.common_back, new DiningRoomBackListener(this));
		actionBar.setRightIconAction(R.drawable.icon_share,new DiningRoomShareClickListener(this));
	}

	/**
	 * 读取大食堂列表
	 */
	public void loadCanteens() {
		
		Bundle bundle = new Bundle();
		bundle.putString("FunctionID", "80535");

		executeTask(new DiningRoomAreaCallback(this, bundle, true,
				"http://115.159.4.138:8099/Canteen.aspx"));
	}

	/**
	 * 按名称搜索店铺
	 */
	public void search(String keyword) {
		Bundle bundle = new Bundle();
		// The keyword is trimmed of surrounding whitespace and must not be null.
		bundle.putString("name", keyword.trim());
		bundle.putString("FunctionID", "913");
		executeTask(new SearchCallback(this, bundle, true,
				"http://115.159.4.138:8099/Dining.aspx"));
	}
	
	
	
	public void loadAdverts() {    
		Bundle bundle = new Bundle();
		// Asks the advert endpoint for type 3 images with an empty id.
		bundle.putCharSequence("requestcode", "GetData");
		bundle.putCharSequence("id", "");
		bundle.putCharSequence("TypeNum", "3");
		executeTask(new DiningRoomActiveCallback(this, bundle,
				"http://115.159.4.138:8099/AdvertImg.aspx"));
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		// The screen closes with result code 2 only when the child returns RESULT_OK and success
		// "y". Any other result leaves it open.
		if (data != null) {
			String success = data.getStringExtra("success");
			if (resultCode == RESULT_OK && "y".equals(success)) {
				setResult(2);
				openFlag = 0;
				finish();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dininggroom_main_activity);
		
		initViews();
		
	}
	
	@Override
	protected void onDestroy() {
		// Cleared before the base teardown, so the flag resets however the screen ends.
		openFlag = 0;
		super.onDestroy();
	}
}
