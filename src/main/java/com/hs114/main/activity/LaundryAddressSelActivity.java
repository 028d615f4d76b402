/*
 * Shows a list of addresses fetched from the server and returns the tapped one to the caller.
 * onCreate reads the pick type and area from the intent, starts the load request and binds the
 * list. onItemClick looks up the entry in addresses by position and hands it back as the "am"
 * extra with result code 0.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.AdressModel;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.List;

public class LaundryAddressSelActivity extends BaseActivity implements OnItemClickListener{

	List<AdressModel> addresses;
	LaundryAddressAdapter adapter;
	ListView listView;
	
	int pickType;
	
	private void loadAddresses(String area, String functionId) {
		Bundle bundle = new Bundle();
		bundle.putString("FunctionID", functionId);
		bundle.putString("Area", area);
		// The request runs through executeTask. For an area pick, Area is sent as an empty string.
		executeTask(new LaundryAddressRequest(this, bundle, true, "http://203.0.113.10:8099/Laundry.aspx"));
	}
	
	public void initViews(){
		actionBar = (ActionBar) findViewById(R.id.actionbar_laundry);
		actionBar.setTitle("请选择取件地址");
		actionBar.setRightIconAction(R.drawable.icon_call_btn, new AddressSelBackListener(this));
		actionBar.setLeftIconAction(R.drawable.back_arrow_btn, new AddressSelRightListener(this));
		
		listView = (ListView) findViewById(R.id.list_laundry_area);
		adapter = new LaundryAddressAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_laundry_address_area_sel);
		Intent intent = getIntent();
		pickType = intent.getIntExtra("type", 0);
		String area = "";
		// Any type other than 1 leaves area empty, the same as type 0.
		switch(pickType){
			case 0 : 
				break;
			case 1 :
				area = intent.getStringExtra("area");
				break;
				
		}
		loadAddresses(area, "3002");
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes addresses directly, so the list must hold the same entries, in the same
		// order, as the adapter shows.
		AdressModel am = addresses.get(position);
		Intent intent = new Intent();
		intent.putExtra("am", am);
		this.setResult(0, intent);
		this.finish();
	}
	
}
