/*
 * Shows a price list screen. It loads the priceitems string array, wires the action bar's back and
 * right icons to close and share listeners, and fills a ListView through PriceListAdapter with an
 * item click listener. Each helper is given this activity, and iconResIds, itemTexts and
 * priceItems are package-visible.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.widget.ActionBar;

/**
 * 价格列表页面
 *
 */
public class PriceListActivity extends BaseActivity {

	private ListView priceListView = null;
	/**
	 * Eight icons, the same count as the entries in itemTexts.
	 */
	int[] iconResIds = {
			R.drawable.local_homeclean,
			R.drawable.hourly_employment,
			R.drawable.professional_homeclean,
			R.drawable.secondhand_trading,
			R.drawable.household_services,
			R.drawable.deep_clean,
			R.drawable.airclean,
			R.drawable.winter_heating
	};
	String[] itemTexts = {
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			""
	};
	
	String[] priceItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pricelist);

		// Loaded before the adapter is created, so priceItems is already set when the list is
		// bound.
		priceItems = getResources().getStringArray(R.array.priceitems);
		
		actionBar = (ActionBar) findViewById(R.id.pricelistActionBar);
		actionBar.setLeftIconAction(R.drawable.top_back,
				new PriceListCloseListener(this));
		actionBar.setRightIconAction(R.drawable.top_setting,
				new PriceListShareListener(this));

		priceListView = (ListView) findViewById(R.id.pricelistList);
		PriceListAdapter adapter = new PriceListAdapter(this);
		priceListView.setAdapter(adapter);

		priceListView.setOnItemClickListener(new PriceListItemClickListener(this));
	}

	

}
