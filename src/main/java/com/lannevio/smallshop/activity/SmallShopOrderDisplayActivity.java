/*
 * Shows one company's products as a list fetched from the server, with a search by name and three
 * buttons that sort the loaded list in place. Items the user adds go into selectedGoods through
 * the plus and minus listeners handed to each adapter. The cart button copies those items into a
 * list and opens ShopCarActivity. When that screen reports success, the result is passed back and
 * this screen closes.
 */
package com.lannevio.smallshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.smallshop.adapter.GoodsAdapter2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmallShopOrderDisplayActivity extends BaseActivity implements
		View.OnClickListener {

	private Button sortFirstButton;
	private Button sortSecondButton;
	private Button sortThirdButton;
	TextView titleView;
	private EditText searchEdit;
	private Button searchButton;
	private ImageView backImage;
	
	private Button cartButton;
	ListView goodsListView;
	ArrayList<SmallSSFragmentPriceModel> goodsList;
	//已经添加进购物车的商品
	Map<String, SmallSSFragmentPriceModel> selectedGoods = new HashMap<String, SmallSSFragmentPriceModel>();
	GoodsAdapter2 goodsAdapter;

	int companyId;
	private String searchName;
	int pageIndex;
	ComplanyModel company;

	/**
	 * Both listeners are created once and reused by every adapter, so the chosen items survive
	 * re-sorting.
	 */
	View.OnClickListener itemPlusListener = new AddItemClickListener(this);

	View.OnClickListener itemMinusListener = new MinusItemClickListener(this);

	private void bindViews() {
		sortFirstButton = (Button) findViewById(R.id.button_price_first);
		sortSecondButton = (Button) findViewById(R.id.button_sell_first);
		sortThirdButton = (Button) findViewById(R.id.button_score_first);
		titleView = (TextView) findViewById(R.id.tv_present_address);
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchButton = (Button) findViewById(R.id.btn_search);
		backImage=(ImageView) findViewById(R.id.backFinish);
		
		cartButton=(Button) findViewById(R.id.goto_shop_cart);
		goodsListView = (ListView) findViewById(R.id.lv_goods);
		searchButton.setOnClickListener(this);
		sortFirstButton.setOnClickListener(this);
		sortSecondButton.setOnClickListener(this);
		sortThirdButton.setOnClickListener(this);
		backImage.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		// The product request starts as soon as the views are bound, using the searchName taken
		// from the Intent.
		reloadGoods();
	}

	private void reloadGoods() {
		requestGoods();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String success = data.getStringExtra("success");
			if (resultCode == RESULT_OK && "y".equals(success)) {
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.backFinish:
			finish();
			break;
		case R.id.button_price_first:
			// Disables the pressed sort button and enables the other two, which marks the active
			// order.
			sortFirstButton.setEnabled(false);
			sortSecondButton.setEnabled(true);
			sortThirdButton.setEnabled(true);
			// An empty list or a single item needs no sorting, so the current adapter is kept.
			if (goodsList == null || goodsList.size() <= 1) {
			} else {
				// Sorts goodsList itself and wraps it in a new adapter with the same listeners,
				// company id and company.
				Collections.sort(goodsList, new NameComparator(this));
				goodsAdapter = new GoodsAdapter2(goodsList, this,
						itemMinusListener, itemPlusListener, 1, companyId,company);
				goodsListView.setAdapter(goodsAdapter);
				goodsAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.button_sell_first:
			sortFirstButton.setEnabled(true);
			sortSecondButton.setEnabled(false);
			sortThirdButton.setEnabled(true);
			if (goodsList == null || goodsList.size() <= 1) {
			} else {
				Collections.sort(goodsList, new PriceComparator(this));
				goodsAdapter = new GoodsAdapter2(goodsList, this,
						itemMinusListener, itemPlusListener, 1, companyId,company);
				goodsListView.setAdapter(goodsAdapter);
				goodsAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.button_score_first:
			sortFirstButton.setEnabled(true);
			sortSecondButton.setEnabled(true);
			sortThirdButton.setEnabled(false);
			if (goodsList == null || goodsList.size() <= 1) {
			} else {
				Collections.sort(goodsList, new SoldComparator(this));
				goodsAdapter = new GoodsAdapter2(goodsList, this,
						itemMinusListener, itemPlusListener, 1, companyId,company);
				goodsListView.setAdapter(goodsAdapter);
				goodsAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.btn_search:
			searchName = searchEdit.getText().toString();
			reloadGoods();
			break;

		case R.id.goto_shop_cart:
			if (selectedGoods.size() > 0) {
				intent = new Intent(this, ShopCarActivity.class);
				List<SmallSSFragmentPriceModel> temp = new ArrayList<SmallSSFragmentPriceModel>();
				// Copies the map values into a serializable list; HashMap gives no set order, so
				// the list order is not guaranteed.
				Set<Map.Entry<String, SmallSSFragmentPriceModel>> temp2 = selectedGoods
						.entrySet();
				for (Map.Entry<String, SmallSSFragmentPriceModel> temp3 : temp2) {
					temp.add(temp3.getValue());
				}
				intent.putExtra("chooseGoods", (Serializable) temp);

				intent.putExtra("cid", companyId);
				intent.putExtra("type", 1);
				intent.putExtra("cm", company);
				// Request code 1; onActivityResult does not check the code and acts only on
				// RESULT_OK with success "y".
				startActivityForResult(intent, 1);
			} else {
				DisplayUtils.showToast("您还未添加商品数量,如不需购买,请点击返回!");
			}
			break;
		default:
			break;
		}

	}

	public void requestGoods() {
		Bundle bundle = new Bundle();
		bundle.putString("FunctionID", "80514");
		// Asks for page 1 with a page size of 10000, so a company's list normally arrives in one
		// response.
		bundle.putString("PageSize","10000");
		bundle.putString("PageIndex", "1");
		bundle.putString("cid", String.valueOf(companyId));
		// A null search name is sent as an empty string.
		searchName=searchName==null?"":searchName;
		bundle.putString("Name", searchName);
		ProductListCallback productLisCallback = new ProductListCallback(this,
				bundle, true,"http://203.0.113.10:8099/Canteen.aspx");
		executeTask(productLisCallback);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent arg0Inent=getIntent();
		companyId = arg0Inent.getIntExtra("cid", -1);
		company=(ComplanyModel) arg0Inent.getSerializableExtra("cm");
		// With no "cid" extra the id is -1 and finish() is called. Execution still continues
		// through the layout and the first request.
		if (companyId == -1) {
			finish();
		}
		searchName = arg0Inent.getStringExtra("si");
		setContentView(R.layout.activity_smallcanteen_service_order);
		bindViews();
	}
}
