/*
 * Laundry ordering screen with a category list and, for the chosen category, an item fragment in
 * right_container. onCreate builds the views, then loadLaundryList sends a request that
 * LaundryListCallback handles. Choosing a category stores its position in the static
 * selectedPosition, which LaundryAdapter reads to highlight that row. It then swaps in a fragment
 * built from the category's id and relation list. onLaundrySelected also sums the count of every
 * category into the cart badge.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs114.main.adapter.LaundryAdapter;
import com.hs114.main.home.LaundryItemFragment;
import com.lannevio.hs114_p.AllPriceTableActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.LaundryModel;
import com.lannevio.hs114_p.widget.ActionBar;

import java.io.Serializable;
import java.util.List;

public class LaundryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	/**
	 * Static so LaundryAdapter can compare rows against it. It outlives any one activity instance
	 * and starts with row 0 highlighted.
	 */
	public static int selectedPosition = 0;//点击位置
	private ListView laundryList = null;
	private TextView priceTableLink = null;
	private LaundryAdapter laundryAdapter = null;
	private LaundryItemFragment itemFragment = null;
	List<LaundryModel> laundryModels = null;
	private Button submitButton = null;
	private TextView countView = null; 
	StringBuffer textBuffer = new StringBuffer();
	int count = 0;//购物车订单总量
	/**初始化控件*/
	private void initViews() {
		actionBar = (ActionBar) this.findViewById(R.id.titlebar_laundry);
		actionBar.setTitle("洗衣");
		actionBar.setRightIconAction(R.drawable.selector_icon_setting, new ContactPickerClickListener(this));
		actionBar.setLeftIconAction(R.drawable.selector_icon_left, new LaundryFinishClickListener(this));
		laundryList = (ListView)this.findViewById(R.id.laundrysort_item);
		// Built over laundryModels while it is still null, so getCount returns 0 and the list
		// stays empty until a new adapter is attached.
		laundryAdapter = new LaundryAdapter(getContext(), laundryModels);
		priceTableLink = (TextView) this.findViewById(R.id.order_input_engineerlocation);
		priceTableLink.setOnClickListener(this);
		laundryList.setAdapter(laundryAdapter);
		laundryList.setOnItemClickListener(this);
		itemFragment = new LaundryItemFragment();
		submitButton = (Button)this.findViewById(R.id.home_laundry_item_submit);//订单确认按钮
		submitButton.setOnClickListener(new LaundryCountSubmitListener(this));
		countView = (TextView)this.findViewById(R.id.home_laundry_item_countText);//商品购物车数量
		countView.setVisibility(View.INVISIBLE);
	}
	/**加载商品数据*/
	public void loadLaundryList(){
		Bundle bundle = new Bundle();
		// Code "11" matches the code passed to the price table screen in onClick.
		bundle.putCharSequence("FunctionID", "3001");
		bundle.putCharSequence("Code", "11");
		executeTask(new LaundryListCallback(this, bundle, true, "http://203.0.113.10:8099/Laundry.aspx"));
	}
	/**添加/减少含购物车商品数量的显示*/
	public void updateCount(int i){
		// Zero or a negative total hides the badge and clears its text.
		if (i > 0) {
			countView.setText(i+"");
			countView.setVisibility(View.VISIBLE);
		}else
		{
			countView.setText("");
			countView.setVisibility(View.INVISIBLE);
		}
	}
	/**已选则商品时执行加载商品列表 加载对应的商品规格数据到LaundryItemFragment当中*/
	public void onLaundrySelected(int position){
		selectedPosition = position;
		// A new adapter over the current laundryModels reference is attached, so a list assigned
		// after initViews is shown.
		laundryAdapter = new LaundryAdapter(getContext(), laundryModels);
		laundryAdapter.notifyDataSetChanged();
		laundryList.setAdapter(laundryAdapter);
		Bundle bundle = new Bundle();
		// getId is parsed as an int, and a non-numeric id throws NumberFormatException. The
		// relation list is cast to Serializable, so its runtime type must implement that
		// interface.
		bundle.putInt("id", Integer.parseInt(laundryModels.get(selectedPosition).getId()));
		bundle.putSerializable("com.hs114.main.fragment.LaundryItemFragment", (Serializable) laundryModels.get(selectedPosition).getLaundryrelation());
		showFragment(bundle);
		//统计总量并加到购物车图标上
		int BaseCount = 0;
		for (int i = 0; i < laundryModels.size(); i++) {
			int cout = laundryModels.get(i).getCount();
			BaseCount = BaseCount + cout;
		}
		updateCount(BaseCount);
	}
	/**加载商品规格数据到右侧的LaundryItemFragment*/
	private void showFragment(Bundle bundle) {
		// A new fragment is created each time, and replace removes the previous one from
		// right_container.
		itemFragment = new LaundryItemFragment();
		itemFragment.setArguments(bundle);
		//监听
		itemFragment.setListener(new LaundryRelationCallback(this));
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(R.id.right_container, itemFragment);
		transaction.commit();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result whose "res" extra equals 2 ends this screen and passes result code 2 up.
		// Null data and any other value are ignored.
		if(data != null && data.getIntExtra("res", -1) == 2){
			this.setResult(2);
			this.finish();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_input_engineerlocation:
			Intent intent = new Intent(this,AllPriceTableActivity.class);
			intent.putExtra("code", "11");
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laundry);
		initViews();
		loadLaundryList();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Unlike onLaundrySelected, this keeps the existing adapter and leaves the cart badge as
		// it is.
		selectedPosition = position;
		laundryAdapter.notifyDataSetChanged();
		Bundle bundle = new Bundle();
		bundle.putInt("id", Integer.parseInt(laundryModels.get(position).getId()));
		bundle.putSerializable("com.hs114.main.fragment.LaundryItemFragment", (Serializable) laundryModels.get(position).getLaundryrelation());
		showFragment(bundle);
	}

}
