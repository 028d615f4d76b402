/*
 * Shows one store's goods, either as new-product recommendations (type 1) or as today's flash sale
 * (type 2), and sends the goods the user picks to the cart. onCreate reads the company id, company
 * and type from the intent, then initViews sets the title and query time by type and calls
 * loadData. onResume clears cartGoods and runs initViews again, so the list reloads each time the
 * screen returns. The buy button either asks to clear a cart that holds another store's goods or
 * calls goToCart. A success result from the cart is passed up and this screen closes.
 */
package com.lannevio.smallshop.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ActivityModel;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.smallshop.adapter.GoodsAdapter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ShopDayKillActivity extends BaseActivity implements
		OnClickListener {

	ListView goodsListView;
	GoodsAdapter goodsAdapter;
	TextView countText;
	private Button submitButton;

	// 传过来的公司id
	int companyId;
	// 公司对象
	ComplanyModel company;
	int status;
	// 标题
	private String title;
	TextView headerText;
	// 查询时间
	private String time;

	List<SmallSSFragmentPriceModel> goodsList;
	ActivityModel activityModel;

	// 记录选中的商品
	Map<String, SmallSSFragmentPriceModel> chosenGoods = new HashMap<String, SmallSSFragmentPriceModel>();
	// 类型 1:新品推荐 2:今日秒杀
	int type ;
	private LinearLayout killLayout;
	private Button buyButton;
	/**
	 * Filled from chosenGoods in goToCart and sent to the cart; onResume empties it before
	 * reloading.
	 */
	private List<SmallSSFragmentPriceModel> cartGoods = new ArrayList<SmallSSFragmentPriceModel>();
    private HS114_PApplication app;

	/**
	 * Runs from both onCreate and onResume, so the action bar and list request are redone on every
	 * resume.
	 */
	private void initViews() {
		buyButton = (Button) findViewById(R.id.cs_daykill_buybtn);
		headerText = (TextView) findViewById(R.id.cs_daykill_header);
		goodsListView = (ListView) findViewById(R.id.cs_daykill_pager_listview);
		submitButton = (Button) findViewById(R.id.cs_daykill_buybtn);
		countText = (TextView) findViewById(R.id.cs_daykill_buy_count);
		killLayout = (LinearLayout) findViewById(R.id.cs_daykill_layout);
		buyButton.setOnClickListener(this);
		// There is no default branch, so any other type keeps the previous title and time, which
		// are null on the first run.
		switch (type) {
		case 1:
			// 活动类型
			// 新品推荐
			killLayout.setVisibility(View.GONE);
			title = "新品推荐";
			time = "";
			break;
		case 2:
			killLayout.setVisibility(View.VISIBLE);
			title = "今日秒杀";
			// Minute precision, formatted in the device's default time zone; type 1 sends an empty
			// time instead.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			time = sdf.format(new Date());
			break;
		}

		// title must be set before initActionBar reads it, and time before loadData sends it.
		initActionBar();
		loadData();
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.cs_daykill_actionbar);
		actionBar.setTitle(title);
		actionBar.setLeftIconAction(R.drawable.icon_close,
				new CloseClickListener(this));
		actionBar.hideRightActions();
	}

	OnClickListener shopClickListener = new GoodsAddClickListener(this);

	OnClickListener cartClickListener = new GoodsRemoveClickListener(this);

	/**
	 * Chooses one of three paths. If there are fresh picks, they go to the cart and this store
	 * becomes currentCompany. Otherwise, if a cart list already exists, the cart opens for its
	 * stored company. Otherwise a toast asks the user to add a quantity.
	 */
	final void goToCart() {
		//如果chosenGoods有值将值传入cartActivity,将之前添加的值删除
		if (chosenGoods != null && chosenGoods.size() > 0) {
			HS114_PApplication.currentCompany = company;
			Intent intent = new Intent();
			//			遍历列表取值
			for (Entry<String, SmallSSFragmentPriceModel> ent : chosenGoods
					.entrySet()) {
				// Map order is not defined, so the cart receives the picks in no set order.
				cartGoods.add(ent.getValue());
			}

			// The cast holds because cartGoods is an ArrayList, which implements Serializable.
			intent.putExtra("chooseGoods", (Serializable) cartGoods);
			intent.putExtra("cid", companyId);
			intent.putExtra("type", type);
			intent.putExtra("cm", company);
			intent.setClass(this, ShopCarActivity.class);
			startActivityForResult(intent, 1);
			// Cleared after the launch so that a later tap does not add the same picks again.
			chosenGoods.clear();
		} else if (HS114_PApplication.shopCarList != null
				&& HS114_PApplication.shopCarList.size() > 0) {
			Intent intent = new Intent();
			// Passes the stored company rather than this screen's, because the cart's items were
			// added under it.
			intent.putExtra("cm", HS114_PApplication.currentCompany);			
			intent.setClass(this, ShopCarActivity.class);
			startActivityForResult(intent, 1);
		} else {
			// 如果数量为0时给出提示
			DisplayUtils.showToast("请添加商品数量,如不需购买,请点击返回！");
		}
	}

	/**
	 * 加载数据
	 */
	public void loadData() {
		// Every value is sent as a string, including the company id (-1 when the intent lacked it)
		// and the type.
		Bundle bundle = new Bundle();
		bundle.putString("time", time);
		bundle.putString("FunctionID",
				"80516");
		bundle.putString("cid", String.valueOf(companyId));
		bundle.putString("type", String.valueOf(type));
		executeTask(new DayKillLoadCallback(this, bundle, true,
				"http://203.0.113.10:8099/Canteen.aspx"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cs_daykill_buybtn:
			// Prompts only when the cart's store has a different id from this screen's company;
			// otherwise it goes straight to goToCart.
			if (HS114_PApplication.currentCompany != null
					&& HS114_PApplication.currentCompany.getId() != company
							.getId() && cartGoods != null) {
				AlertDialog.Builder builder = new Builder(this);
				builder.setMessage("您的购物车中已经有其他店铺的商品,如需购买当前商品,需清空购物车,是否确认?");
				builder.setNegativeButton("取消", new DialogCancelListener(
						this));
				builder.setPositiveButton("确认",
						new ClearCartConfirmListener(this));
				builder.show();
			} else {
				goToCart();
			}
			break;
		}

	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ss_shop_daykill_layout);
		Intent intent = this.getIntent();
		// -1 marks a missing id; type defaults to 2, the flash-sale view.
		companyId = intent.getIntExtra("cid", -1);
		company = (ComplanyModel) intent.getSerializableExtra("cm");
		type = intent.getIntExtra("type", 2);
		if (companyId == -1)
		{
			finish();
		}
		app=(HS114_PApplication) this.getApplication();
		initViews();
	}
	@Override
    protected void onResume() {
		// Emptied before initViews reloads, so goToCart starts from an empty list on each visit.
		cartGoods.clear();
        initViews();
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 下单成功（success=y）时一路关闭，返回调用者
		if (data != null && resultCode == RESULT_OK && "y".equals(data.getStringExtra("success"))) {
			// The same data is forwarded, so each screen in the chain closes in turn; other
			// results leave this screen open.
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
