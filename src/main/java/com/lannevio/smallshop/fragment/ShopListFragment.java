/*
 * Lists nearby shops on the home screen. onCreate takes the shop list from the "SShopFragment"
 * argument, and onCreateView binds it to the list view through CompanyAdapter. Tapping a row opens
 * SmallShopSearchActivity with that shop's id under "cid", started for result with request code 1.
 */
package com.lannevio.smallshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.listener.BaseFragment;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.smallshop.activity.SmallShopSearchActivity;
import com.lannevio.smallshop.adapter.CompanyAdapter;

import java.util.ArrayList;

/**
 * 主页面附近店铺列表Fragment
 * 
 */
public class ShopListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	/**
	 * Starts as an empty list, but onCreate replaces it with whatever the arguments hold.
	 */
	private ArrayList<ComplanyModel> shops = new ArrayList<ComplanyModel>();
	private ListView listView;
	private CompanyAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShopListCallback passes null here when no shops are found, and in that case shops
		// becomes null.
		shops = (ArrayList<ComplanyModel>) getArguments().getSerializable("SShopFragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shop_list, null);
		listView = (ListView) view.findViewById(R.id.mylistview);
		adapter = new CompanyAdapter(getActivity(), shops);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(getActivity(), SmallShopSearchActivity.class);
		intent.putExtra("cid", shops.get(position).getId());
		startActivityForResult(intent, 1);
	}

}
