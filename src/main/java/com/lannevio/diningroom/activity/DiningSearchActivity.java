/*
 * Shows a list of shops handed in through the "cms" intent extra, with each shop's distance from
 * the stored current position. An empty or missing list shows a toast and closes at once. Tapping
 * a row opens DiningHallActivity for that shop's id. A success result from that screen is passed
 * back to this screen's caller before it finishes.
 */
package com.lannevio.diningroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.smallshop.adapter.CompanyAdapter;

import java.util.ArrayList;

public class DiningSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	/**
	 * onCreate replaces this with the list from the intent, so the initial empty list is only a
	 * default.
	 */
	private ArrayList<ComplanyModel> results = new ArrayList<ComplanyModel>();
	
	private ListView resultList;
	private CompanyAdapter resultAdapter;
	
	
	/**
	 * 计算两点间距离
	 */
	private void calculateDistances(ArrayList<ComplanyModel> cms, HS114_PApplication app2) {
		
		// Distances are measured from the static latitude and longitude on the application class.
		LatLng currentPoint = new LatLng(HS114_PApplication.latitude,HS114_PApplication.longitude);

		for(ComplanyModel model : cms) {
			LatLng companyPoint;
			String lat = model.getLat();
			String lon = model.getLon();
			
			double latD = 0;
			double lonD = 0;	
			
			// Only non-null, non-empty strings are parsed. Text that is not a number makes
			// parseDouble throw.
			if ( lat != null && !lat.equals("") ) {
				latD = Double.parseDouble(lat);
			}	
			if (lon != null && !lon.equals("")) {
				lonD = Double.parseDouble(lon);
			}		
			
			// Shops with a zero coordinate are marked -1000 rather than measured.
			if (latD != 0 && lonD != 0) {
				companyPoint = new LatLng(latD, lonD);
				// AMap gives the straight-line distance between the two points in metres.
				double distance = AMapUtils.calculateLineDistance(currentPoint, companyPoint);
				model.setDistance(distance);
			} else 
				model.setDistance(-1000);
		}
		
	}
	
	
	
	private void initActionBar() {
		actionBar = (ActionBar) findViewById(com.lannevio.hs114_p.R.id.mb_public);
		actionBar.setTitle("搜索结果");
		actionBar.setLeftIconAction(R.drawable.common_back, new FinishClickListener(this));
		actionBar.setRightIconAction(R.drawable.icon_share, new SearchActionClickListener(
				this));
	}
	
	
	/**
	 * 初始化列表
	 */
	public void initList() {
		// The adapter gets the same list object that onItemClick indexes, so row positions map
		// directly to results.
		resultList = (ListView) findViewById(R.id.company_result_list);
		resultAdapter = new CompanyAdapter(this, results);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_result_activity);
		Intent intent = getIntent();
		// The extra is read as a serialized list of shops; a missing extra gives null.
		results = (ArrayList<ComplanyModel>) intent.getSerializableExtra("cms");

		if (results == null || results.size() == 0) {
			DisplayUtils.showToast("抱歉，未找到对应结果");
			// The return stops the remaining setup, so the views are never bound for an empty
			// result.
			finish();
			return;
		}
		
		HS114_PApplication app = (HS114_PApplication)getApplication();

		// Distances are filled in before the adapter is created, so the first drawn rows already
		// carry them.
		calculateDistances(results, app);

		initActionBar();
		initList();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.company_search, menu);
		return true;
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ComplanyModel cm = results.get(position);
		Intent hallIntent = new Intent(this, DiningHallActivity.class);
		hallIntent.putExtra("cid", cm.getId());
		// Request code 1 is used, but onActivityResult below does not check it.
		startActivityForResult(hallIntent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The child's own data intent is forwarded unchanged with RESULT_OK, so the caller sees
		// the same success extra.
		if (data != null && resultCode == RESULT_OK && "y".equals(data.getStringExtra("success"))) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

}
