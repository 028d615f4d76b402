/*
 * Main screen with four tabs (home, active, order and me) shown as pages of an EnableSlideView
 * pager backed by MainPagerAdapter. Clicking one of the four bottom-bar layouts switches the page
 * and recolours the icons and labels, while a RadioGroup with TabCheckListener is checked in code
 * to pick a tab. On create it starts location updates, registers a private address receiver and
 * runs an update check. Intents delivered to onNewIntent switch to the order tab and are completed
 * in onResume, which also starts the services once a phone number is stored.
 */
package com.lannevio.hs114_p.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.hs114.active.home.ActiveFragment;
import com.hs114.me.profile.ProfileFragment;
import com.hs114.main.home.HomeFragment;
import com.hs114.order.myorders.OrderListFragment;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.service.HS114PService;
import com.lannevio.hs114_p.service.SocketService;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.EnableSlideView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class MainActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Holds the intent from onNewIntent until the next onResume reads and clears it.
	 */
	private Intent pendingIntent;

	/**
	 * Tab页面内容
	 */
	protected EnableSlideView pager;

	protected FragmentPagerAdapter pagerAdapter;

	protected HomeFragment mainTab;

	protected ActiveFragment activeTab;

	protected OrderListFragment orderTab;

	protected ProfileFragment meTab;

	/**
	 * Static, so it refers to the group from the most recently created instance.
	 */
	protected static RadioGroup tabRadioGroup;

	/**
	 * Replaced in registerAddressReceiver, and the receiver registered there is the one onDestroy
	 * unregisters.
	 */
	private AddressBroadcastReceiver addressReceiver = new AddressBroadcastReceiver(MainActivity.this);

	protected ImageView tabIcon1 = null;

	protected ImageView tabIcon2 = null;

	protected ImageView tabIcon3 = null;

	protected ImageView tabIcon4 = null;

	protected TextView tabLabel1 = null;

	protected TextView tabLabel2 = null;

	protected TextView tabLabel3 = null;

	protected TextView tabLabel4 = null;

	protected RelativeLayout tabLayout1 = null;

	protected RelativeLayout tabLayout2 = null;

	protected RelativeLayout tabLayout3 = null;

	protected RelativeLayout tabLayout4 = null;

	protected List<TextView> tabLabels = null;

	protected List<ImageView> tabIcons = null;

	public LocationClient locationClient = null;

	public BDLocationListener locationListener = new LocationListener(MainActivity.this);

	private void initLocation() {

		locationClient = new LocationClient(getApplicationContext());

		locationClient.registerLocationListener(locationListener);

		locationClient.start();
	}

	/**
	 * Must run after setContentView, since every lookup here searches the inflated layout; the
	 * four layouts get this activity as both click and focus listener.
	 */
	public void initViews() {

		tabLabels = new ArrayList<TextView>();

		tabIcons = new ArrayList<ImageView>();

		tabLayout1 = (RelativeLayout) findViewById(R.id.main_nav_btn_home);

		tabLayout2 = (RelativeLayout) findViewById(R.id.main_nav_btn_active);

		tabLayout3 = (RelativeLayout) findViewById(R.id.main_nav_btn_order);

		tabLayout4 = (RelativeLayout) findViewById(R.id.main_nav_btn_me);

		tabIcon1 = (ImageView) findViewById(R.id.main_nav_img_home);

		tabIcon2 = (ImageView) findViewById(R.id.main_nav_img_active);

		tabIcon3 = (ImageView) findViewById(R.id.main_nav_img_order);

		tabIcon4 = (ImageView) findViewById(R.id.main_nav_img_me);

		// Starting colours with home in orange; onCreate repaints the home icon red right after
		// this method returns.
		tabIcon1.setImageResource(R.drawable.main_nav_home_orange);

		tabIcon2.setImageResource(R.drawable.main_nav_active_blue);

		tabIcon3.setImageResource(R.drawable.main_nav_order_green);

		tabIcon4.setImageResource(R.drawable.main_nav_me_blue);

		tabIcons.add(tabIcon1);

		tabLabel1 = (TextView) findViewById(R.id.main_nav_home);

		tabLabel2 = (TextView) findViewById(R.id.main_nav_active);

		tabLabel3 = (TextView) findViewById(R.id.main_nav_order);

		tabLabel4 = (TextView) findViewById(R.id.main_nav_me);

		// Labels are added in bar order, so index i here matches index i in tabButtonIds and the
		// pager page.
		tabLabels.add(tabLabel1);

		tabLabels.add(tabLabel2);

		tabLabels.add(tabLabel3);

		tabLabels.add(tabLabel4);

		tabLayout1.setOnFocusChangeListener(MainActivity.this);

		tabLayout2.setOnFocusChangeListener(MainActivity.this);

		tabLayout3.setOnFocusChangeListener(MainActivity.this);

		tabLayout4.setOnFocusChangeListener(MainActivity.this);

		tabLayout1.setOnClickListener(this);

		tabLayout2.setOnClickListener(this);

		tabLayout3.setOnClickListener(this);

		tabLayout4.setOnClickListener(this);
	}

	/**
	 * Checking a button fires TabCheckListener only when the checked button changes; tabId must
	 * name a RadioButton inside tabRadioGroup.
	 */
	public void checkTab(int tabId) {
		((RadioButton) tabRadioGroup.findViewById(tabId)).setChecked(true);
	}

	/**
	 * Reads the notification id from the "id" extra; -1, which is also the default when the extra
	 * is absent, means nothing is cancelled.
	 */
	public void cancelNotification(Intent intent) {

		NotificationManager nm = (NotificationManager) HS114_PApplication.getInstance().getSystemService(Service.NOTIFICATION_SERVICE);

		int notificationId = intent.getIntExtra("id", -1);

		if (notificationId != -1)

			nm.cancel(notificationId);
	}

	/**
	 * Starting a service that is already running sends it another start command rather than a
	 * second instance, and onResume does this on every resume with a stored phone number.
	 */
	public void startServices() {

		final Intent s2114Intent = new Intent(this, HS114PService.class);

		startService(s2114Intent);

		final Intent socketIntent = new Intent(this, SocketService.class);

		startService(socketIntent);
	}

	/**
	 * Resets every label to the t1 colour, then paints the match white. For example,
	 * main_nav_order matches index 2, so the third label turns white, while an id that matches no
	 * label leaves all four in t1.
	 */
	public void highlightTab(int tabLabel) {

		int selectedIndex = -1;

		for (int i = 0; i < tabLabels.size(); i++) {

			if (tabLabels.get(i).getId() == tabLabel)
				selectedIndex = i;

			tabLabels.get(i).setTextColor(getResources().getColor(R.color.iconcolor_t1));
		}

		if (selectedIndex != -1)

			tabLabels.get(selectedIndex).setTextColor(getResources().getColor(R.color.iconcolor_white));
	}

	/**
	 * Runs through executeTask, so BaseActivity cancels the check if this activity stops first.
	 */
	public void checkUpdate() {

		Bundle data = new Bundle();

		data.putString("FunctionID", "683");

		executeTask(new UpdateCheckTask(this, data, "http://203.0.113.10:8099/APPUpdate.aspx"));

	}

	public void registerAddressReceiver() {

		addressReceiver = new AddressBroadcastReceiver(MainActivity.this);

		IntentFilter intentFilter = new IntentFilter("com.lannevio.hs114_p.activity.MainActivity.AddressBReceiver");

		// The overload with export flags exists from API 33; RECEIVER_NOT_EXPORTED keeps
		// broadcasts from other apps out of this receiver.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			getContext().registerReceiver(addressReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getContext().registerReceiver(addressReceiver, intentFilter);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1001 && resultCode == RESULT_OK) {

			Log.v("mainActivityt", "jiazheng back main activity...");

		}
	}

	@Override
	public void onClick(View arg0) {

		int labelId = arg0.getId();

		// Finds the page for the clicked layout and jumps there without the scroll animation; a
		// view outside tabButtonIds leaves the page unchanged.
		for (int i = 0; i < tabButtonIds.length; ++i) {

			if (labelId == tabButtonIds[i]) {

				pager.setCurrentItem(i, false);

				break;
			}
		}

		// Turns the layout id into its label id for highlightTab and paints that tab's icon red,
		// leaving the others in their default colours; clicking the order layout, for example,
		// turns icon 3 red and label 3 white.
		if (labelId == R.id.main_nav_btn_home) {

			labelId = R.id.main_nav_home;

			tabIcon1.setImageResource(R.drawable.main_nav_home_red);

			tabIcon2.setImageResource(R.drawable.main_nav_active_blue);

			tabIcon3.setImageResource(R.drawable.main_nav_order_green);

			tabIcon4.setImageResource(R.drawable.main_nav_me_blue);

		} else if (labelId == R.id.main_nav_btn_active) {

			labelId = R.id.main_nav_active;

			tabIcon1.setImageResource(R.drawable.main_nav_home_orange);

			tabIcon2.setImageResource(R.drawable.main_nav_active_red);

			tabIcon3.setImageResource(R.drawable.main_nav_order_green);

			tabIcon4.setImageResource(R.drawable.main_nav_me_blue);

		} else if (labelId == R.id.main_nav_btn_order) {

			labelId = R.id.main_nav_order;

			tabIcon1.setImageResource(R.drawable.main_nav_home_orange);

			tabIcon2.setImageResource(R.drawable.main_nav_active_blue);

			tabIcon3.setImageResource(R.drawable.main_nav_order_red);

			tabIcon4.setImageResource(R.drawable.main_nav_me_blue);

		} else if (labelId == R.id.main_nav_btn_me) {

			labelId = R.id.main_nav_me;

			tabIcon1.setImageResource(R.drawable.main_nav_home_orange);

			tabIcon2.setImageResource(R.drawable.main_nav_active_blue);

			tabIcon3.setImageResource(R.drawable.main_nav_order_green);

			tabIcon4.setImageResource(R.drawable.main_nav_me_red);

		}

		highlightTab(labelId);
	}

	/**
	 * Parallel to tabButtonIds, so index i in both arrays names the same tab and pager page, 0 to
	 * 3.
	 */
	final int[] tabRadioIds = { R.id.tab_radio_home, R.id.tab_radio_active, R.id.tab_radio_order, R.id.tab_radio_me };

	final int[] tabButtonIds = // 与radioIds对应,供事件onClick用
	{ R.id.main_nav_btn_home, R.id.main_nav_btn_active, R.id.main_nav_btn_order, R.id.main_nav_btn_me };

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.jraol_main_activity);

		Log.i("textXin", "Oncreate里" + HS114_PApplication.userName);

		initLocation();

		Log.i("textXin", "Oncreate外" + HS114_PApplication.userName);

		pager = (EnableSlideView) findViewById(R.id.main_view_pagers);

		tabRadioGroup = (RadioGroup) findViewById(R.id.main_nav_radios);

		// A limit of 8 is above the four pages, so all tab pages stay attached while paging.
		pager.setOffscreenPageLimit(8);

		// fragmentManager was set by BaseActivity.onCreate, which super.onCreate has already run.
		pagerAdapter = new MainPagerAdapter(this, fragmentManager);

		pager.setAdapter(pagerAdapter);

		pager.setOnPageChangeListener(new PageChangeListener(this));

		// Must run before the icon calls below, since it assigns the tabIcon fields; those calls
		// then show home in red.
		initViews();

		tabIcon1.setImageResource(R.drawable.main_nav_home_red);

		tabIcon2.setImageResource(R.drawable.main_nav_active_blue);

		tabIcon3.setImageResource(R.drawable.main_nav_order_green);

		tabIcon4.setImageResource(R.drawable.main_nav_me_blue);

		// Attached before checkTab so the initial check of the home radio reaches the listener.
		tabRadioGroup.setOnCheckedChangeListener(new TabCheckListener(this));

		checkTab(R.id.tab_radio_home);

		registerAddressReceiver();

		checkUpdate();
	}

	@Override
	protected void onDestroy() {

		getContext().unregisterReceiver(addressReceiver);

		super.onDestroy();
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {
		// Any focus change on a bar layout, gained or lost, shows that layout's toast, from "11"
		// for home to "44" for me.
		int fouceViewId = arg0.getId();

		if (fouceViewId == R.id.main_nav_btn_home) {

			DisplayUtils.showToast("11");

		} else if (fouceViewId == R.id.main_nav_btn_active) {

			DisplayUtils.showToast("22");

		} else if (fouceViewId == R.id.main_nav_btn_order) {

			DisplayUtils.showToast("33");

		} else if (fouceViewId == R.id.main_nav_btn_me) {

			DisplayUtils.showToast("44");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Replaces BaseActivity's finish-on-back with an exit confirmation dialog; every key, back
		// or not, returns false without the superclass handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			new AlertDialog.Builder(this.getContext()).setMessage("是否确认退出爱生活？").setPositiveButton("确认", new ExitConfirmListener(this))
					.setNegativeButton("取消", new NoOpClickListener(this)).show();
		}

		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {

		// Kept for onResume, which follows onNewIntent when the activity comes back to the front;
		// getIntent still returns the first intent.
		pendingIntent = intent;

		int notificationId = intent.getIntExtra("id", -1);

		int action = intent.getIntExtra("item", 0);

		// A non-zero "item" extra cancels the notification named by "id" and selects the order
		// tab; an id of 22 also reloads the order list.
		if (action != 0) {

			this.cancelNotification(intent);

			checkTab(R.id.tab_radio_order);

			if (notificationId == 22) {

				orderTab.requestOrderList();

			}

		}

		super.onNewIntent(intent);

	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override
	protected void onResume() {

		super.onResume();

		if (pendingIntent != null) {

			final String orderNum = pendingIntent.getStringExtra("orderNum");

			final String orderId = pendingIntent.getStringExtra("orderId");

			LogUtil.logError("---------------------------------->>oredNum:" + orderNum);

			// The rebook dialog needs both extras to be non-blank; the notification is cancelled
			// either way, and the intent is cleared so it is handled only once.
			if (!StringUtils.isBlank(orderNum) && !StringUtils.isBlank(orderId)) {

				orderTab.showRebookDialog(orderId, orderNum);
			}

			cancelNotification(pendingIntent);

			pendingIntent = null;
		}

		// The empty default means the services start only after a phone number has been stored
		// under this key.
		String userPhone = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");

		if (!userPhone.equals("")) {

			startServices();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
