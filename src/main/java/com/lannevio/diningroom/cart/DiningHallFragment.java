/*
 * Shows one shop's priced items in a list, with three buttons that re-sort it and plus and minus
 * controls on each row. The click listeners are separate classes that reach into the
 * package-visible fields here (items, adapter, totalCount, the buttons) and report each quantity
 * change to the host activity through CartChangeListener. cartItems is static, so every instance
 * shares one cart map keyed by item id text.
 */
package com.lannevio.diningroom.cart;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.lannevio.diningroom.adapter.PriceListAdapter;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.model.SmallShopSearchModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiningHallFragment extends Fragment {

	/**
	 * Set in onAttach and cleared in onDetach, so the plus and minus handlers can notify the host
	 * only while the fragment is attached.
	 */
	CartChangeListener cartChangeListener;
	
	private SmallShopSearchModel searchModel;
	List<SmallSSFragmentPriceModel> items;
	//总数
	int totalCount;
	/**
	 * Static, so the map outlives any single fragment instance and is shared by all of them.
	 */
	public static Map<String, SmallSSFragmentPriceModel> cartItems = new HashMap<String, SmallSSFragmentPriceModel>();
	
	
	Button soldButton, discountButton, timeButton;
	ListView listView;
	PriceListAdapter adapter;
	
	int shopId;
	ComplanyModel company;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement CartChangeListener; any other host makes this cast
		// throw ClassCastException.
		cartChangeListener = (CartChangeListener) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.fragment_diningroom_dining_hall, null);
		soldButton = (Button) root.findViewById(R.id.dining_hall_sold_button);
		discountButton = (Button) root.findViewById(R.id.dining_hall_discount_button);
		timeButton = (Button) root.findViewById(R.id.dining_hall_time_button);
		
		listView = (ListView) root.findViewById(R.id.dining_hall_list_view);
		// Arguments must carry the search model under "DiningHallFragment", the shop id under
		// "cid" and the company under "cm". A missing search model makes the getList call fail.
		Bundle data = getArguments();
		searchModel = (SmallShopSearchModel) data.getSerializable("DiningHallFragment");
		shopId = data.getInt("cid");
		company = (ComplanyModel) data.getSerializable("cm");
		items = searchModel.getList();
		adapter = new PriceListAdapter(getActivity(), items, decreaseListener, increaseListener, shopId, company);
		listView.setAdapter(adapter);
		totalCount = searchModel.getNum(); 
		//注册监听
		soldButton.setOnClickListener(soldSortListener);
		discountButton.setOnClickListener(discountSortListener);
		timeButton.setOnClickListener(timeSortListener);
		
		return root;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		cartChangeListener = null;
	}
	
	/**
	 * Field initializers run during construction, before any lifecycle call, so these listeners
	 * already exist when onCreateView hands the plus and minus ones to the adapter.
	 */
	View.OnClickListener enableAllListener = new EnableAllClickListener(DiningHallFragment.this);
	View.OnClickListener soldSortListener = new SortBySoldClickListener(DiningHallFragment.this);
	View.OnClickListener discountSortListener = new SortByDiscountClickListener(DiningHallFragment.this);
	View.OnClickListener timeSortListener = new SortByTimeClickListener(DiningHallFragment.this);
	View.OnClickListener decreaseListener = new DecreaseItemClickListener(DiningHallFragment.this);
	View.OnClickListener increaseListener = new IncreaseItemClickListener(DiningHallFragment.this);

}
