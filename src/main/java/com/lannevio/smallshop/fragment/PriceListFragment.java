/*
 * Shows the goods found by one search in a list that can be re-sorted by price or sales, with plus
 * and minus buttons on each row. onCreateView reads the search model, category id and company from
 * the arguments. It builds a ShopGoodsAdapter over the model's list and sets count from the
 * model's num. The four listener fields work on this fragment's models, adapter, cart and count,
 * and report quantity changes through callback. onAttach takes callback from the host activity,
 * and onDetach clears it.
 */
package com.lannevio.smallshop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.model.SmallShopSearchModel;
import com.lannevio.smallshop.adapter.ShopGoodsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索到的商品列表Fragment
 * 
 */
public class PriceListFragment extends Fragment {

	// 商品价格升序
	View.OnClickListener priceSortListener = new PriceSortListener(this);
	// 商品销量降序
	View.OnClickListener salesSortListener = new SalesSortListener(this);
	// 数量递减
	View.OnClickListener decreaseListener = new DecreaseQuantityListener(this);
	// 数量递增
	View.OnClickListener increaseListener = new IncreaseQuantityListener(this);
	
	int categoryId;
	ComplanyModel company;
	Button priceButton, salesButton;
	ListView listView;
	List<SmallSSFragmentPriceModel> models;
	ShopGoodsAdapter adapter;
	private TextView nameView;
	private SmallShopSearchModel searchModel;
	/**
	 * Running quantity total: it starts at the search model's num and moves by one on each plus or
	 * minus click that takes effect.
	 */
	int count;
	/**
	 * Cart items keyed by the item id as a decimal string, so repeated clicks on one item keep
	 * updating a single entry.
	 */
	public Map<String, SmallSSFragmentPriceModel> cart = new HashMap<String, SmallSSFragmentPriceModel>();
	QuantityChangeListener callback;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host activity must implement QuantityChangeListener, or this cast throws
		// ClassCastException.
		callback = (QuantityChangeListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.small_shop_list_sort, null);
		priceButton = (Button) view.findViewById(R.id.price);
		salesButton = (Button) view.findViewById(R.id.sales);
		listView = (ListView) view.findViewById(R.id.small_shop_goods_list);
		nameView = (TextView) view.findViewById(R.id.small_shop_search_name);

		Bundle data = getArguments();
		// The arguments must carry the search model, "cid" and "cm"; the list, the starting count
		// and the title all come from the search model.
		searchModel = (SmallShopSearchModel) data.getSerializable("SmallShopSearchFragment");
		categoryId = data.getInt("cid");
		company = (ComplanyModel) data.getSerializable("cm");
		models = searchModel.getList();
		adapter = new ShopGoodsAdapter(getActivity(), models,
				decreaseListener, increaseListener, 1, categoryId, company);
		listView.setAdapter(adapter);
		count = searchModel.getNum();
		nameView.setText(searchModel.getName());

		priceButton.setOnClickListener(priceSortListener);
		salesButton.setOnClickListener(salesSortListener);
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callback = null;
	}

}
