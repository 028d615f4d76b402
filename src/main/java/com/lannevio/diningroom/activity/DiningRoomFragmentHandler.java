/*
 * Handler that, on any message, sorts DiningRoomMainActivity.companies by distance and shows them
 * in a new ShopListFragment placed in the shop_list_fragment container.
 */
package com.lannevio.diningroom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lannevio.diningroom.cart.ShopListFragment;
import com.lannevio.hs114_p.R;

class DiningRoomFragmentHandler extends Handler {
	
	final DiningRoomMainActivity activity;
	
	DiningRoomFragmentHandler(final DiningRoomMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {         
		// The message content is ignored, and nothing happens when companies is null or empty.
		if (activity.companies != null && activity.companies.size() > 0) {
			activity.calculateDistances(activity.companies, activity.app);  
			activity.sortByDistance(activity.companies);
			
			// areaAdapter holds the fragment, and each message replaces the previous fragment with
			// a new one.
			activity.areaAdapter = new ShopListFragment();
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			
			transaction.replace(R.id.shop_list_fragment, activity.areaAdapter);
			Bundle bundle = new Bundle();						
			
			// The sorted list goes in under the key "SShopFragment", and the fragment must read it
			// with that same key.
			bundle.putSerializable("SShopFragment", activity.companies);
			activity.areaAdapter.setArguments(bundle);					
			
			// commit() schedules the transaction; the fragment is not shown synchronously.
			transaction.commit();
		}
	}

}
