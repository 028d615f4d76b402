/*
 * Lists commission records for the phone number stored in preferences. onCreate builds the list,
 * attaches the adapter and reads the phone number. onResume sends the request every time the
 * screen becomes visible, so the list is refreshed when the user comes back to it.
 */
package com.hs114.order.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.YongjinModel;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.List;

public class YongjinActivity extends BaseActivity{

	/**
	 * Read in onCreate, with an empty default. Unlike the user lookup on the pay screen, the
	 * request is sent even when the value is empty.
	 */
	String tel;
	private ListView listView;
	List<YongjinModel> records;
	YongjinAdapter adapter;
	/**
	 * Runs on every resume; tel is already set then, because onCreate runs first.
	 */
	private void loadCommissions(){
		Bundle params = new Bundle();    
		params.putString("Tel", tel);
		params.putString("FunctionID", "20010");
		executeTask(new YongjinLoadTask(this, params, true, "http://203.0.113.10:8099/Commission.aspx"));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commission);
		actionBar = (ActionBar)this.findViewById(R.id.yongjin_action_bar);
		actionBar.setTitle("佣金记录");
		actionBar.setLeftIconAction(R.drawable.icon_back, new YongjinCloseListener(this));
		actionBar.setRightIconAction(R.drawable.icon_call, new YongjinCallListener(this));
		SharedPreferences userPrefs = PreferencesHelper.getVarsPrefs();
		tel = userPrefs.getString("correntUserTel", "");
		listView = (ListView)this.findViewById(R.id.yongjin_list);
		this.adapter = new YongjinAdapter(this);
		listView.setAdapter(this.adapter);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.commission, menu);
		// Returning true makes the inflated menu show.
		return true;
	}


	@Override
	protected void onResume() {
		loadCommissions();
		super.onResume();
	}
	
}
