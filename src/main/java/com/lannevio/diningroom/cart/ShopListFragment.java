/*
 * Lists the shops passed in as arguments and opens DiningHallActivity for the tapped one. onCreate
 * reads the list before onCreateView builds the adapter from it, so the same list backs both the
 * rows and the click lookup.
 */
package com.lannevio.diningroom.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lannevio.diningroom.activity.DiningHallActivity;
import com.lannevio.diningroom.adapter.CompanyListAdapter;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.listener.BaseFragment;
import com.lannevio.hs114_p.model.ComplanyModel;

import java.util.ArrayList;

public class ShopListFragment extends BaseFragment  implements AdapterView.OnItemClickListener{

	private ArrayList<ComplanyModel> shops = new ArrayList<ComplanyModel>();
	private ListView listView;
	private CompanyListAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		// This cast is unchecked, and a missing "SShopFragment" argument leaves shops null.
		shops = (ArrayList<ComplanyModel>) data.getSerializable("SShopFragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View root = inflater.inflate(R.layout.fragment_diningroom_shop_list, null);
		listView = (ListView) root.findViewById(R.id.fragment_shop_list_lv);
		adapter = new CompanyListAdapter(getActivity(), shops);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return root;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), DiningHallActivity.class);
        // The position indexes shops directly, which holds because the adapter was given this same
        // list.
        intent.putExtra("cid", shops.get(position).getId());
    	// Started from the fragment, so the result for request code 1 comes back to this
    	// fragment's onActivityResult.
    	startActivityForResult(intent, 1);
	}
}
