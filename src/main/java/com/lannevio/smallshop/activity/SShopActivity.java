/*
 * Drives the shop home screen: a banner pager of adverts with a dot indicator, an area list and a
 * shop list, with every data request built as a Bundle and passed to executeTask. onCreate sets
 * the layout and calls initViews, which wires the views, starts scrollThread and fires the advert
 * and area requests. Picking an area then requests that area's shops. startLocating shows a
 * cancellable progress dialog and starts a location client with locationListener registered.
 * computeDistances writes a distance onto each shop, adapterShopList reorders a shop list with
 * DistanceComparator, and the static selectedPosition goes back to 0 when the screen finishes or
 * is destroyed.
 */
package com.lannevio.smallshop.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ActiveModel;
import com.lannevio.hs114_p.model.AreaModel;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.hs114_p.widget.AdvertisePageView;
import com.lannevio.smallshop.adapter.AreaAdapter;
import com.lannevio.smallshop.fragment.ShopListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("deprecation")
public class SShopActivity extends BaseActivity {
	ShopListFragment dataHelper;
	List<AreaModel> areas;
	BannerPagerAdapter shopAdapter = null;
	List<ActiveModel> activities = null;
	/**
	 * Filled by updateDots with one view per entry of activities, so it must be allocated with at
	 * least activities.size() slots before that call.
	 */
	ImageView[] dots = null;
	HS114_PApplication app = (HS114_PApplication) getApplication();
	private ImageView headerImage;
	// ------UI Layout------
	AdvertisePageView adPager;
	EditText searchInput;
	ListView shopList;
	ProgressDialog loadingDialog;
	AreaAdapter shopListClickHandler;

	ArrayList<ComplanyModel> companies;

	// -------Helper & Handler------
	private Handler uiHandler = new Handler();
	/**
	 * Static, so its value outlives a single instance; onActivityResult and onDestroy set it back
	 * to 0.
	 */
	public static int selectedPosition = 0;

	/**
	 * Null until startLocating runs; each call replaces it with a newly built and started client.
	 */
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new ShopLocationListener(
			this);

	Runnable refreshTask = new LocationCheckTask(this);

	Handler pageHandler = new ShopDataHandler(this);

	AdapterView.OnItemClickListener itemClickListener = new ShopItemClickListener(this);
	


	// ---------------Private Functions---------------

	void onAreaSelected(int position) {
		// position indexes areas, so the area list must already be loaded and position must be
		// inside its size; the chosen area's id is sent as "aid".
		Bundle bundle = new Bundle();
		bundle.putString("FunctionID", "80518");
		bundle.putString("aid", areas.get(position).getId() + "");
		executeTask(new ShopListCallback(this, bundle, true, "http://203.0.113.10:8099/Canteen.aspx"));
	}

	void startLocating(Context context) {
		// Any earlier dialog is dismissed before the field is overwritten, so an old dialog is not
		// left on screen without a reference; back or an outside touch cancels the new one through
		// DialogCancelListener2.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.setOnCancelListener(new DialogCancelListener2(this));
		loadingDialog.setProgressStyle(R.style.shop_progress_style);
		loadingDialog.setTitle(null);
		loadingDialog.setMessage("亲，正在为您寻找最近的店");
		loadingDialog.show();

		// The listener is registered before start so it is already attached when locating begins.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
	}

	@SuppressLint("HandlerLeak")
	Handler loadHandler = new PageChangeHandler(this);

	/**
	 * Started in initViews and interrupted in onDestroy; a Thread can be started only once, so
	 * initViews must run only once per instance.
	 */
	private Thread scrollThread = new AutoScrollThread(this);

	// ---------------OnCreate & OnDestory---------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_shop);

		initViews();
	}

	void updateDots(View parent) {
		// Dots are only appended to the viewGroup container, each 10 by 10 with 7 and 10 margins;
		// the first starts as selected and the rest as unselected.
		ViewGroup indicator = (ViewGroup) findViewById(R.id.viewGroup);
		for (int i = 0; i < activities.size(); i++) {
			ImageView cur = new ImageView(SShopActivity.this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					10, 10);
			lp.setMargins(7, 10, 7, 10);
			cur.setLayoutParams(lp);
			dots[i] = cur;

			if (i == 0) {
				dots[i].setBackgroundResource(R.drawable.dot_selected);
			} else {
				dots[i].setBackgroundResource(R.drawable.dot_unselected);
			}
			indicator.addView(dots[i]);
		}
	}

	void adapterShopList(ArrayList<ComplanyModel> com) {

		// Sorts the given list in place and returns nothing, so callers see the new order through
		// their own reference.
		Collections.sort(com, new DistanceComparator(this));
	}
	
	/**
	 * Distance is measured from HS114_PApplication.latitude and longitude.
	 */
	final void computeDistances(ArrayList<ComplanyModel> com, HS114_PApplication app) {
		// The current position comes from the static latitude and longitude on HS114_PApplication,
		// so those must be set before this runs.
		LatLng ownLoca = new LatLng(HS114_PApplication.latitude,
				HS114_PApplication.longitude);

		for (ComplanyModel fa : com) {
			String clatstr = fa.getLat();
			String clonstr = fa.getLon();
			
			// A null or empty coordinate string leaves 0.0; a non-numeric one makes parseDouble
			// throw NumberFormatException.
			double dlat = 0.0;
			double dlon = 0.0;
			
			if (clatstr != null && !clatstr.equals(""))
				dlat = Double.parseDouble(clatstr);
			if (clonstr != null && !clonstr.equals(""))
				dlon = Double.parseDouble(clonstr);
			// A coordinate of exactly 0 on either axis counts as unknown, and that shop gets
			// distance -1 instead; for example lat "30.5" with lon "" gives -1.
			if (dlat != 0 && dlon != 0) {
				LatLng fama = new LatLng(dlat, dlon);

				// calculateLineDistance gives the straight-line distance between the two points.
				fa.setDistance(AMapUtils.calculateLineDistance(ownLoca, fama));
			} else
				fa.setDistance(-1);

		}
	}

	// Initiate and set up views.
	private void initViews() {
		headerImage = (ImageView) findViewById(R.id.iv_shsh_bt_search_header);
		adPager = (AdvertisePageView) findViewById(R.id.vp_shsh_header);
		// The pager gets its adapter and page listener before requestAdverts fires its request.
		shopAdapter = new BannerPagerAdapter(this);
		adPager.setAdapter(shopAdapter);
		adPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		adPager.setOffscreenPageLimit(14);
		requestAdverts();
		scrollThread.start();
		shopList = (ListView) findViewById(R.id.lv_shsh_shop_list);
		shopList.setOnItemClickListener(itemClickListener);
		searchInput = (EditText) findViewById(R.id.et_shsh_bt_name);
		headerImage.setOnClickListener(new SearchClickListener(this));
		initActionBar();
		requestAreas();
	}

	// Initiate and set up the action bar
	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.actionbar_shop);
		actionBar.setTitle("小卖部");
		actionBar.setLeftIconAction(R.drawable.actionbar_close_btn,
				new CloseClickListener2(this));
		actionBar.setRightIconAction(R.drawable.icon_share,
				new ShareShopClickListener(this));
	}

	// ---------------Data Request---------------

	/**
	 * 商店分类
	 */
	public void requestAreas() {
		// Area list request; AreaListRequestTask receives the reply.
		Bundle bundle = new Bundle();
		bundle.putString("FunctionID", "80517");
		executeTask(new AreaListRequestTask(this, bundle, true,
				"http://203.0.113.10:8099/Canteen.aspx"));
	}

	/**
	 * @param search
	 *            关键字搜索商店
	 */
	public void searchShops(String search) {
		Bundle b = new Bundle();
		// The keyword is trimmed before sending, and a null search throws NullPointerException
		// here.
		b.putString("name", search.trim());
		b.putString("FunctionID", "80530");
		executeTask(new SearchResultCallback(this,
				b, true, "http://203.0.113.10:8099/Canteen.aspx"));
	}

	/**
	 * 请求商店广告图片
	 */
	public void requestAdverts() {
		Bundle bundle = new Bundle();
		bundle.putCharSequence("requestcode", "GetData");
		bundle.putCharSequence("id", "");
		bundle.putCharSequence("TypeNum", "3");
		executeTask(new ActiveListRequestTask(this, bundle,
				"http://203.0.113.10:8099/AdvertImg.aspx"));
	}

	// ---------------Activity Back---------------

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The screen closes only when the child returns RESULT_OK with success "y". It then passes
		// result code 2 up and clears selectedPosition.
		if (data != null) {
			String finish = data.getStringExtra("success");
			if (resultCode == RESULT_OK && "y".equals(finish)) {
				setResult(2);
				selectedPosition = 0;
				finish();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		selectedPosition = 0;
		// Stops the banner thread started in initViews before the activity is torn down.
		scrollThread.interrupt();
		super.onDestroy();
	}

}
