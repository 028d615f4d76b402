/*
 * Shop browsing screen for the canteen id passed as "cid": it loads shop details and the category
 * list, shows the selected category's goods in a PriceListFragment, and collects quantity changes
 * the fragment reports through onQuantityChanged into cartMap. The cart button sends those goods
 * to ShopCarActivity, first asking to clear the cart when it holds another shop's goods; search,
 * two ShopDayKillActivity modes and remarks open with request code 1. Static cartCount and
 * selectedIndex outlive instances and are reset in onDestroy, and a child result of "success" "y"
 * is passed up and closes this screen.
 */
package com.lannevio.smallshop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.model.SmallShopSearchModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.smallshop.adapter.SmallShopSearchAdapter;
import com.lannevio.smallshop.fragment.PriceListFragment;
import com.lannevio.smallshop.fragment.QuantityChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmallShopSearchActivity extends BaseActivity implements
		View.OnClickListener, QuantityChangeListener {

	private ImageView backButton;

	private Button cartButton;

	/**
	 * Static, so its value survives between instances; this class only reads it and zeroes it in
	 * onResume and onDestroy.
	 */
	public static int cartCount = 0;

	ImageView headerIcon;
	TextView firstLabel;
	TextView secondLabel;
	TextView thirdLabel;
	TextView cartTotalView;

	private EditText searchInput;

	private Button searchButton;

	private TextView cartCountView;

	// 分类列表
	List<SmallShopSearchModel> categories;

	private ListView categoryList;

	private PriceListFragment goodsFragment;

	// 当前正在浏览的分类
	public static int selectedIndex = 0;

	private SmallShopSearchAdapter categoryAdapter;

	ComplanyModel company;

	private int canteenId;
	private HS114_PApplication app;
	/**
	 * Goods changed in this visit, keyed by id as text so each item appears once; emptied in
	 * onResume and after it is sent to the cart.
	 */
	private Map<String, SmallSSFragmentPriceModel> cartMap = new HashMap<String, SmallSSFragmentPriceModel>();
	/**
	 * Set true by the navigating branches of onClick and back to false after each start, so it is
	 * false whenever a click begins.
	 */
	boolean needsStart = false;

	List<SmallSSFragmentPriceModel> selectedGoods;

	private void initViews() {
		headerIcon = (ImageView) findViewById(R.id.cart_header_icon);
		firstLabel = (TextView) findViewById(R.id.tv_cart_header_first);
		secondLabel = (TextView) findViewById(R.id.tv_cart_header_second);
		thirdLabel = (TextView) findViewById(R.id.tv_cart_header_third);
		cartTotalView = (TextView) findViewById(R.id.tv_cart_header_total);

		requestCartInfo();

		backButton = (ImageView) findViewById(R.id.btn_small_shop_back);
		cartButton = (Button) findViewById(R.id.btn_small_shop_cart);
		typeTwoButton = (Button) findViewById(R.id.shop_type_two_select);
		typeOneButton = (Button) findViewById(R.id.shop_type_one_select);
		remarkButton = (Button) findViewById(R.id.shop_remark_select);
		typeTwoButton.setOnClickListener(this);
		typeOneButton.setOnClickListener(this);
		remarkButton.setOnClickListener(this);
		searchButton = (Button) findViewById(R.id.btn_small_shop_search);
		searchInput = (EditText) findViewById(R.id.et_input_small_shop_search);
		backButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		cartCountView = (TextView) findViewById(R.id.shop_cart_count);

		categoryList = (ListView) findViewById(R.id.lv_small_shop_category);
		requestCategories();
	}

	/**
	 * 显示当前选中的类型
	 */
	final void showCategory() {
		// Rebuilds the category adapter and swaps in a new PriceListFragment each call, passing
		// the selected category, canteen id and company as arguments; categories must be loaded
		// and selectedIndex in range.
		categoryAdapter = new SmallShopSearchAdapter(this, categories);

		categoryList.setAdapter(categoryAdapter);

		categoryList.setOnItemClickListener(itemClickListener);

		goodsFragment = new PriceListFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.fl_smallshop_content, goodsFragment);
		Bundle data = new Bundle();

		data.putSerializable("SmallShopSearchFragment",
				categories.get(selectedIndex));
		data.putInt("cid", canteenId);
		data.putSerializable("cm", company);

		goodsFragment.setArguments(data);
		transaction.commit();
	}

	/**
	 * Its needsStart parameter shadows the field, and the caller stores the return value back.
	 * With goods in cartMap it records this shop as currentCompany, copies the goods in HashMap
	 * order into cartGoods, opens the cart, then clears cartMap and the fragment's cart; otherwise
	 * it opens the app-wide cart if non-empty, or shows a toast.
	 */
	final boolean startShopCarOrSkip(Intent i, boolean needsStart) {

		if (cartMap != null && cartMap.size() > 0) {
			HS114_PApplication.currentCompany = company;
			for (Map.Entry<String, SmallSSFragmentPriceModel> entry : cartMap
					.entrySet()) {
				// cartGoods is not cleared here; onResume empties it before the next visit.
				cartGoods.add(entry.getValue());
			}

			i.putExtra("chooseGoods", (Serializable) cartGoods);
			i.putExtra("cid", canteenId);
			i.putExtra("type", 1);
			i.putExtra("cm", company);
			i.setClass(SmallShopSearchActivity.this, ShopCarActivity.class);
			startActivityForResult(i, 1);

			cartMap.clear();
			goodsFragment.cart.clear();
		} else {
			if (HS114_PApplication.shopCarList != null
					&& HS114_PApplication.shopCarList.size() > 0) {

				i.putExtra("cm", HS114_PApplication.currentCompany);

				i.setClass(SmallShopSearchActivity.this, ShopCarActivity.class);
				startActivityForResult(i, 1);
				needsStart = false;
			} else {
				DisplayUtils.showToast("您还未添加商品数量,如不需购买,请点击返回!");
			}

		}

		return needsStart;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent();
		switch (view.getId()) {
		case R.id.btn_small_shop_back:
			finish();
			break;
		case R.id.btn_small_shop_cart:
			// Comparing ids: a saved shop with id 3 and this shop with id 5 triggers the confirm
			// dialog, whose positive button gets the prepared intent.
			if (HS114_PApplication.currentCompany != null && company != null
					&& HS114_PApplication.currentCompany.getId() != company
							.getId()) {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("您的购物车中已经有其他店铺的商品,如需购买当前商品,需清空购物车,是否确认?");
				builder.setNegativeButton("取消", new NoopDialogClickListener(this));

				builder.setPositiveButton("确认",new ClearCacheConfirmListener(this,i));

				builder.show();
			} else {
				needsStart = startShopCarOrSkip(i, needsStart);
			}

			break;
		case R.id.btn_small_shop_search: {
			needsStart = true;
			String keyword = searchInput.getText().toString();
			i.setClass(this, SmallShopOrderDisplayActivity.class);
			i.putExtra("si", keyword);
			i.putExtra("cid", canteenId);
			i.putExtra("cm", company);
		}
			break;
		case R.id.shop_type_two_select: {
			needsStart = true;
			i.setClass(this, ShopDayKillActivity.class);
			i.putExtra("type", 2);
			i.putExtra("cid", canteenId);
			i.putExtra("cm", company);
		}
			break;
		case R.id.shop_type_one_select: {
			needsStart = true;
			i.setClass(this, ShopDayKillActivity.class);
			i.putExtra("type", 1);
			i.putExtra("cid", canteenId);
			i.putExtra("cm", company);

		}
			break;
		case R.id.shop_remark_select:
			needsStart = true;
			i.setClass(this, ShopRemarkActivity.class);
			i.putExtra("cm", company);
		// The remark branch has no break and falls into default, which only breaks.
		default:
			break;
		}

		// One shared start for the search, type and remark branches, all with request code 1 so
		// onActivityResult sees their results.
		if (needsStart) {
			startActivityForResult(i, 1);

			needsStart = false;
		}

	}

	private List<SmallSSFragmentPriceModel> cartGoods = new ArrayList<SmallSSFragmentPriceModel>();

	/**
	 * Runs on every return to this screen: it zeroes the count of each category and goods item,
	 * empties cartGoods and cartMap, and rebuilds the goods fragment, but only after categories
	 * have loaded.
	 */
	@Override
	protected void onResume() {
		cartGoods.clear();
		cartMap.clear();
		if (categories != null && categories.size() > 0) {
			for (SmallShopSearchModel cm : categories) {
				cm.setNum(0);
				List<SmallSSFragmentPriceModel> sspm = cm.getList();

				if (sspm != null && sspm.size() > 0) {
					for (SmallSSFragmentPriceModel goods : sspm) {
						goods.setNum(0);
					}
				}
			}
			cartCount = 0;
			cartCountView.setVisibility(View.GONE);
			categoryAdapter.notifyDataSetChanged();
			showCategory();
		}

		super.onResume();
	}

	/**
	 * Requests the category list (function 80512) for this canteen through SearchListRequestTask.
	 */
	public void requestCategories() {
		Bundle data = new Bundle();
		data.putString("FunctionID", "80512");
		data.putString("cid", canteenId + "");
		executeTask(new SearchListRequestTask(this, data, true,
				"http://203.0.113.10:8099/Canteen.aspx"));
	}

	/**
	 * Requests shop details (function 80515) through CompanyDetailRequestTask; initViews issues it
	 * before the category request.
	 */
	public void requestCartInfo() {
		Bundle data = new Bundle();
		data.putString("FunctionID", "80515");
		data.putString("cid", canteenId + "");
		executeTask(new CompanyDetailRequestTask(this, data, true,
				"http://203.0.113.10:8099/Canteen.aspx"));
	}

	/**
	 * Reuses a category's goods once they are loaded; an empty or null list fetches that category
	 * through function 80537 with CuisineId.
	 */
	public void onCategorySelected() {
		SmallShopSearchModel category = categories.get(selectedIndex);

		if (category.getList() != null && category.getList().size() != 0) {
			showCategory();
		} else {
			int categoryID = category.getId();
			Bundle data = new Bundle();
			data.putString("FunctionID", "80537");
			data.putString("cid", canteenId + "");
			data.putString("CuisineId", categoryID + "");
			executeTask(new SearchResultRequestTask(this, data, true,
					"http://203.0.113.10:8099/Canteen.aspx"));
		}
	}

	private Button typeTwoButton;
	private Button typeOneButton;
	private Button remarkButton;

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Tapping the category already shown does nothing, avoiding a rebuild of the fragment.
			if (position == selectedIndex) {
				return;
			}

			selectedIndex = position;
			onCategorySelected();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cartCount = 0;
		selectedIndex = 0;
	}

	/**
	 * Stores the changed goods item and mirrors the fragment's state into the current category:
	 * carttype becomes its count and cartList its goods, and the badge shows cartCount only when
	 * positive.
	 */
	@Override
	public void onQuantityChanged(int carttype, List<SmallSSFragmentPriceModel> cartList,
			SmallSSFragmentPriceModel cartGood) {
		cartMap.put(cartGood.getId() + "", cartGood);

		if (cartCount > 0) {
			cartCountView.setText(cartCount + "");
			cartCountView.setVisibility(View.VISIBLE);
		} else {
			cartCountView.setVisibility(View.GONE);
		}

		categories.get(selectedIndex).setNum(carttype);
		categories.get(selectedIndex).setList(cartList);
		categoryAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When a child returns RESULT_OK with "success" "y", this screen returns the same result
		// to its caller and finishes, so a completed order closes each screen in turn.
		if (data != null) {
			String ret = data.getStringExtra("success");
			if (resultCode == RESULT_OK && "y".equals(ret)) {
				Intent i = new Intent();
				i.putExtra("success", "y");
				setResult(RESULT_OK, i);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smallshop_search);

		// -1 is the missing-extra default and finishes the screen.
		canteenId = getIntent().getIntExtra("cid", -1);
		if (canteenId == -1) {
			finish();
		}
		initViews();
		app = (HS114_PApplication) getApplication();

	}
}
