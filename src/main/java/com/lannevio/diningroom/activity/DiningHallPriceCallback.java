/*
 * Request callback that parses a JSON price list into DiningHallActivity.prices, zeroes each
 * item's count, attaches the list to the selected shop, then shows the cuisine fragment.
 */
package com.lannevio.diningroom.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

public class DiningHallPriceCallback extends RequestTask {
	
	final DiningHallActivity activity;

	protected DiningHallPriceCallback(final DiningHallActivity activity, Bundle params,
			boolean isEncrypt, final String method) {
		super(params, isEncrypt, method);
		this.activity = activity;
	}

	@Override
	protected void onResult(String result) {
		Gson gson = new Gson();
		activity.prices = gson.fromJson(result, new PriceListTypeToken(this).getType());
		
		if (activity.prices != null && activity.prices.size() > 0) {
			
			// Every loaded price starts with a count of zero.
			for (SmallSSFragmentPriceModel price : activity.prices) {
				price.setNum(0);
			}
			
			// selectedIndex must be a valid index into shops, or get() throws.
			activity.shops.get(DiningHallActivity.selectedIndex).setList(activity.prices);
		} 
		// Runs even when the list is null or empty.
		activity.showCuisineFragment();
	}

}
