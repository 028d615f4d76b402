/*
 * On any message, if the activity has shops, computes their distances, fills the shop list
 * adapter, and swaps a new ShopListFragment into the shop list container with the companies passed
 * as serialized arguments; the message content is ignored.
 */
package com.lannevio.smallshop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;

import com.lannevio.hs114_p.R;
import com.lannevio.smallshop.fragment.ShopListFragment;

class ShopDataHandler extends Handler {
	
	final SShopActivity activity;
	
	ShopDataHandler(SShopActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.companies != null && activity.companies.size() > 0) {
			activity.computeDistances(activity.companies, activity.app);
			activity.adapterShopList(activity.companies);
			activity.dataHelper = new ShopListFragment();
			FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.fragment_ssh_shoplist, activity.dataHelper);
			Bundle bundle = new Bundle();
			bundle.putSerializable("SShopFragment", activity.companies);
			// Arguments are set before the transaction is committed, while the new fragment is not
			// yet attached.
			activity.dataHelper.setArguments(bundle);
			fragmentTransaction.commit();
		}
	}
	
}
