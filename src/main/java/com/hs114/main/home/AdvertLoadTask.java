/*
 * Parses the advert request's JSON response into the home fragment's advert list. When at least
 * one advert arrived, it sizes the indicator array, builds the dot views and refreshes the banner
 * pager.
 */
package com.hs114.main.home;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;

public class AdvertLoadTask extends RequestTask { 
	
	final HomeFragment homeFragment;
	
	public AdvertLoadTask(HomeFragment f,Bundle option, String url) {
		super(option, url);
		this.homeFragment = f;
	}
		@Override
		protected void onResult(String result) {
			
			// The list field is assigned even when parsing yields null or an empty list.
			homeFragment.activeModels = new Gson().fromJson(result, new ActiveModelListToken(this).getType());
			if (homeFragment.activeModels != null && homeFragment.activeModels.size() > 0) {
				// The array must exist before addIndicators, which fills it by index.
				homeFragment.indicators = new ImageView[homeFragment.activeModels.size()];
				homeFragment.addIndicators(homeFragment.homeView);
				homeFragment.pagerAdapter.notifyDataSetChanged();
			}
		}
	}
