/*
 * Shows one dining company's header, a list of its food categories and a fragment with the
 * selected category's items, along with a cart badge, total and button that follow the cart. Each
 * onResume runs a chain: initViews, loadCompany, showCompany, loadData, loadShopItems,
 * showCuisineFragment. At each load step the code either reuses data already held in fields or
 * starts a network task through executeTask. The static fields selectedIndex, cartCount and
 * totalPrice are shared with classes such as ShopListAdapter and are reset in onDestroy.
 */
package com.lannevio.diningroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevio.diningroom.adapter.ShopListAdapter;
import com.lannevio.diningroom.cart.CartChangeListener;
import com.lannevio.diningroom.cart.DiningHallFragment;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.model.SmallShopSearchModel;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 大食堂
 */
public class DiningHallActivity extends BaseActivity implements
		CartChangeListener {

	/**
	 * Position in shops of the category being shown; it is static so ShopListAdapter can highlight
	 * that row, and it must stay within shops for the get calls here.
	 */
	public static int selectedIndex;

	private HS114_PApplication app;

	private ListView listView;

	private ShopListAdapter shopAdapter;

	private TextView cartCountView;

	/**
	 * Badge value; onCartChanged shows this field rather than its count argument, so the badge
	 * reflects whatever it holds at that moment.
	 */
	public static int cartCount = 0;

	int shopId;

	// 店铺图片
	private ImageView companyImage;

	// 范围标记
	private ImageView rangeImage;

	// 店铺名称
	private TextView companyNameView;

	// 营业时间文本域
	private TextView businessTimeView;

	// 运费文本域
	private TextView freightView;

	// 满减额度文本域
	private TextView discountView;

	private RelativeLayout headerLayout;

	ArrayList<SmallShopSearchModel> shops;

	List<SmallSSFragmentPriceModel> prices;

	// 购物车按钮
	private Button cartButton;

	// 购物车商品总价
	private TextView totalPriceView;

	Map<String, SmallSSFragmentPriceModel> priceMap;

	private TextView numView;

	private TextView distributionView;

	private DiningHallFragment cuisineFragment;

	ComplanyModel company;

	// 商家食品列表项单击监听器
	AdapterView.OnItemClickListener itemClickListener = new HallItemClickListener(
			this);

	private DecimalFormat priceFormat;

	/**
	 * Cart total, compared with company.getFeedfreight() in onCartChanged to decide whether the
	 * cart button is enabled.
	 */
	public static double totalPrice = 0.0;

	// 编辑备注单击事件监听器
	android.view.View.OnClickListener rangeClickListener = new RemarkClickListener(
			this);

	private void initViews() {
		initActionBar();
		// Always shows one decimal, e.g. 8 formats as "8.0" and 0.5 as "0.5".
		priceFormat = new DecimalFormat("######0.0");
		companyImage = (ImageView) findViewById(R.id.company_logo_img);
		companyNameView = (TextView) findViewById(R.id.shop_name_txt);
		businessTimeView = (TextView) findViewById(R.id.shop_time_text);
		discountView = (TextView) findViewById(R.id.full_minus_text);
		freightView = (TextView) findViewById(R.id.freight_text);
		rangeImage = (ImageView) findViewById(R.id.range_img);
		headerLayout = (RelativeLayout) findViewById(R.id.layout_company_header);
		totalPriceView = (TextView) findViewById(R.id.total_price);
		numView = (TextView) findViewById(R.id.remark_txt2);
		distributionView = (TextView) findViewById(R.id.distribution_range_txt);
		cartButton = (Button) findViewById(R.id.cart_button);
		cartButton.setOnClickListener(cartClickListener);
		headerLayout.setOnClickListener(rangeClickListener);
		// The button starts disabled; showCompany or onCartChanged enables it once an order exists
		// or the minimum is met.
		cartButton.setEnabled(false);
		cartButton.setBackgroundResource(R.drawable.btn_cart_disabled);
		cartCountView = (TextView) findViewById(R.id.trot_num_txt);
		listView = (ListView) findViewById(R.id.shop_category_list);
		loadCompany();
	}

	final void showCompany() {
		// An image failure is only printed, so the text fields below are still filled.
		try {
			ImageLoaderUtils.displayImage(companyImage, "http://203.0.113.10:8099/"+company.getImgurl());
		} catch (Exception e) {
			System.out.println("error:"+e.getMessage());
		}
		companyNameView.setText(company.getCompanyname());
		businessTimeView.setText("营业时间: " + company.getBusinesstime());
		discountView.setText("满" + company.getPrice1() + "元返" + company.getPrice2()
				+ "元");
		distributionView.setText("配送范围:"+company.getDistributionrange()+"周边");
		freightView.setText(company.getFeedfreight() + "元起送");
		numView.setText(company.getNum());
		// With an existing order list the button leads to the cart; otherwise nothing is selected
		// yet, so the shortfall is the whole minimum, e.g. a minimum of 20 shows "还差20.0元".
		if (HS114_PApplication.orderList != null
				&& HS114_PApplication.orderList.size() > 0) {
			cartButton.setText("去购物车");
			cartButton.setEnabled(true);
			cartButton.setBackgroundResource(R.drawable.btn_cart_can);
		} else {
			cartButton.setText("还差" + priceFormat.format(company.getFeedfreight())
					+ "元");
		}
		loadData();
	}

	final void showCuisineFragment() {
		shopAdapter = new ShopListAdapter(this, shops);
		listView.setAdapter(shopAdapter);
		listView.setOnItemClickListener(itemClickListener);

		cuisineFragment = new DiningHallFragment();
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// 将商家食品列表容器与食品列表界面对应
		transaction.replace(R.id.company_content, cuisineFragment);
		Bundle bundle = new Bundle();
		// 商家模型
		bundle.putSerializable("cm", company);
		bundle.putInt("cid", shopId);
		bundle.putSerializable("DiningHallFragment", shops.get(selectedIndex));
		cuisineFragment.setArguments(bundle);
		transaction.commit();
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.actionbar_view);
		actionBar.setTitle("大食堂");
		actionBar.setLeftIconAction(R.drawable.status_bar_back,
				new DiningHallFinishListener(this));
		actionBar.hideRightActions();
	}

	public void loadData() {
		// Categories already loaded are reused; only an empty or null list triggers a request with
		// the shop id as cid.
		if (shops != null && shops.size() != 0) {
			loadShopItems();
			return;
		}
		Bundle params = new Bundle();
		params.putString("FunctionID", "911");
		params.putString("cid", shopId + "");
		// 获得商品种类的异步任务
		DiningHallShopListCallback callback = new DiningHallShopListCallback(
				this, params, true, "http://203.0.113.10:8099/Dining.aspx");
		this.executeTask(callback);
	}

	// 删减操作成功刷新界面
	@Override
	public void onCartChanged(int count, List<SmallSSFragmentPriceModel> prices,
			Map<String, SmallSSFragmentPriceModel> priceMap) {
		// 获取购物车订单集合
		this.priceMap = priceMap;
		if (cartCount > 0) {
			cartCountView.setText(cartCount + "");
			cartCountView.setVisibility(View.VISIBLE);
		} else {
			cartCountView.setVisibility(View.GONE);
		}
		// With no existing order the button depends on the minimum: a minimum of 20 and a total of
		// 12.5 give a disabled "还差7.5元", while a total of 20 or more enables "选择完成".
		if (HS114_PApplication.orderList.size() == 0) {
			if (totalPrice >= company.getFeedfreight()) {
				cartButton.setEnabled(true);
				cartButton.setText("选择完成");
				cartButton.setBackgroundResource(R.drawable.btn_cart_can);
			} else {
				cartButton.setEnabled(false);
				cartButton
						.setText("还差"
								+ priceFormat.format(company.getFeedfreight()
										- totalPrice) + "元");
				cartButton.setBackgroundResource(R.drawable.btn_cart_disabled);
			}
		} else {
			cartButton.setEnabled(true);
			cartButton.setText("去购物车");
			cartButton.setBackgroundResource(R.drawable.btn_cart_can);
		}
		// A zero total shows a bare "0" without the unit.
		if (totalPrice == 0) {
			totalPriceView.setText("0");
		} else {
			totalPriceView.setText(priceFormat.format(totalPrice) + "元");
		}
		// Writes the fragment's count and item list back into the selected category, so the list's
		// per-row badge shows them after notifyDataSetChanged.
		shops.get(selectedIndex).setNum(count);
		shops.get(selectedIndex).setList(prices);
		shopAdapter.notifyDataSetChanged();
	}

	public void loadCompany() {
		// Company data is reused only when it belongs to the same shop id; otherwise it is
		// requested again.
		if (company == null || company.getId() != shopId) {
			Bundle params = new Bundle();
			params.putString("FunctionID", "914");
			params.putString("cid", shopId + "");
			DiningHallCompanyCallback callback = new DiningHallCompanyCallback(
					this, params, true, "http://203.0.113.10:8099/Dining.aspx");
			this.executeTask(callback);
		} else {
			showCompany();
		}
	}

	public void loadShopItems() {
		SmallShopSearchModel shop = shops.get(selectedIndex);
		// Cached items are reused; when the cart is empty, every category's item quantities are
		// zeroed first so stale counts from earlier selections are not shown.
		if (shop.getList() != null && shop.getList().size() != 0) {
			if (cartCount == 0) {
				for (int i = 0; i < shops.size(); i++) {
					SmallShopSearchModel info = shops.get(i);
					List<SmallSSFragmentPriceModel> data = info.getList();
					if (info != null && data != null) {
						for (SmallSSFragmentPriceModel food : data) {
							food.setNum(0);
						}
					}
				}
			}
			showCuisineFragment();
			return;
		}
		int cuisineId = shop.getId();
		Bundle params = new Bundle();
		params.putString("FunctionID", "917");
		params.putString("cid", shopId + "");
		params.putString("CuisineId", cuisineId + "");
		DiningHallPriceCallback callback = new DiningHallPriceCallback(this,
				params, true, "http://203.0.113.10:8099/Dining.aspx");
		this.executeTask(callback);
	}

	// 购物车按钮的点击事件
	View.OnClickListener cartClickListener = new CartClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply carrying success "y" is acted on: the same result is passed to
		// this activity's caller and the activity closes; requestCode is not checked.
		if (data != null) {
			String str = data.getStringExtra("success");
			if (resultCode == Activity.RESULT_OK && "y".equals(str)) {
				Intent intent = new Intent();
				intent.putExtra("success", "y");
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dining_hall);
		app = (HS114_PApplication) getApplication();
		// A missing cid extra yields -1, and the activity finishes.
		shopId = getIntent().getExtras().getInt("cid", -1);
		if (shopId == -1) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		// initViews runs on every resume, so returning here re-runs the load chain, which relies
		// on the cached company and shops to avoid repeat requests.
		initViews();
		if (totalPrice == 0.0) {
			totalPriceView.setText("");
		}
		if (cartCount == 0) {
			cartCountView.setText("0");
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // The statics outlive the activity, so they are reset here to start the next visit with
		 // an empty cart at the first category.
		 if (shops != null) {
			 shops.clear();
		 }
		shops = null;
		company = null;
		cartCount = 0;
		totalPrice = 0.0;
		selectedIndex = 0;
		// Cart items are cleared only when priceMap is set, i.e. after onCartChanged has run at
		// least once.
		if (priceMap != null) {
			DiningHallFragment.cartItems.clear();
			priceMap.clear();
		}
		
	}
}
