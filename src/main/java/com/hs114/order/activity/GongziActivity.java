/*
 * Lists the wage records for one order, whose id arrives as the int extra "oid". Every onResume
 * builds a fresh GongziAdapter, attaches it to the list and starts GongziLoadTask, so coming back
 * to this screen always reloads from empty.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.GongZiModel;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.List;

/**
 * 工资记录
 */
public class GongziActivity extends BaseActivity {
	private ListView listView;
	List<GongZiModel> gongziModels;
	GongziAdapter adapter;
	int orderId;
	String serviceId;
	
	/**
	 * The adapter is replaced before the request starts, so the list empties immediately and old
	 * rows never mix with new ones.
	 */
	private void loadWages() {
		Bundle b = new Bundle();
		b.putInt("OrderId", orderId);
		b.putString("FunctionID", "1004");
		adapter = new GongziAdapter(GongziActivity.this);
		listView.setAdapter(adapter);
		executeTask(new GongziLoadTask(this, b, true, "http://203.0.113.10:8099/ServiceWage.aspx"));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gongzi);
		actionBar = (ActionBar) this.findViewById(R.id.titlebar);
		actionBar.setTitle("工资记录");
		actionBar.setLeftIconAction(R.drawable.title_bar_back_icon,
				new GongziCloseListener(this));
		actionBar.setRightIconAction(R.drawable.title_bar_home_icon,
				new GongziCallListener(this));
		Intent intent = this.getIntent();
		this.orderId = intent.getIntExtra("oid", -1);
		// finish() does not stop onCreate, so the rest of it still runs; Android then skips
		// onResume, so loadWages is never sent the -1.
		if (orderId == -1)
			this.finish();
		serviceId = intent.getStringExtra("serviceId");
		listView = (ListView) findViewById(R.id.gongzi_listview);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_gongzi, menu);
		return true;
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume and on every resume, not just the first.
		loadWages();
		super.onResume();
	}

}
