/*
 * Lists the service providers who grabbed an order and filters them by provider type through tabs.
 * onCreate chooses one of two layouts from the order's service type id, wires the tabs and the
 * list, and requests the provider list. A tab click shows one panel, hides the other two and
 * rebuilds filteredServices from allServices, then notifies the adapter. grabService sends the
 * request for one chosen provider on this order.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.Iterator;
import java.util.LinkedList;

public class ServicePeopleActivity extends BaseActivity implements OnClickListener{

	private RelativeLayout managerTab = null;
	private RelativeLayout personTab = null;
	private RelativeLayout companyTab = null;
	
	private LinearLayout managerPanel = null;
	private LinearLayout personPanel = null;
	private LinearLayout companyPanel = null;
	
	private ListView listView = null;
	private ServicePeopleAdapter adapter = null;
	/**
	 * Still null when onCreate ends. filterByType iterates over it, so it must be filled before
	 * any tab is clicked.
	 */
	LinkedList<ServiceModel> allServices  = null;
	int servicetypeId;
	
	String orderId = null;
	/**
	 * Always the same list instance: it is cleared and refilled in place, never replaced.
	 */
	LinkedList<ServiceModel> filteredServices = new LinkedList<ServiceModel>();
	/**
	 * The type codes follow the tab mapping in onClick: 1 for person, 2 for manager, 3 for
	 * company. For example, a list of types [1, 2, 1] filtered by 1 keeps two entries.
	 */
	void filterByType(int type) {
		this.filteredServices.clear();
		Iterator<ServiceModel> itr = this.allServices.iterator();
		while (itr.hasNext()) {
			ServiceModel temp = itr.next();
			if (temp.getType() == type) {
				filteredServices.add(temp);
			} 
		}
		this.adapter.notifyDataSetChanged();
	}
	
	/**
	 * The null checks are needed because the type-specific layout never assigns personPanel, so a
	 * hide target can be null.
	 */
	private void switchTab(LinearLayout toShow, LinearLayout toHide1, LinearLayout toHide2, int type) {
		if (toShow != null) {
			toShow.setVisibility(View.VISIBLE);
		}
		if (toHide1 != null) {
			toHide1.setVisibility(View.INVISIBLE);
		}
		if (toHide2 != null) {
			toHide2.setVisibility(View.INVISIBLE);
		}
		this.filterByType(type);
	}
	

	
	 private void loadServices(String orderId) {
			Bundle params = new Bundle();
			params.putCharSequence("FunctionID", "60009");
			params.putCharSequence("OrderID", orderId);
			executeTask(new ServicePeopleListCallback(this, params, true, "http://203.0.113.10:8099/ServerOrder.aspx"));
		}
	 
		/**
		 * Sends request 60017 with both the order id and the provider id.
		 */
		protected void grabService(String serviceId, String orderId) {
			Bundle params = new Bundle();
			params.putCharSequence("FunctionID", "60017");
			params.putCharSequence("OrderID", orderId);
			params.putCharSequence("ServiceID", serviceId);
			executeTask(new ServicePeopleRequestCallback(this, params, true, true, "http://203.0.113.10:8099/ServerOrder.aspx"));
		}
		
	 @Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.managers_tab:
				switchTab(this.managerPanel, this.personPanel, this.companyPanel, 2);
				break;
			case R.id.companys_tab:
				switchTab(this.companyPanel, this.personPanel, this.managerPanel, 3);
				break;
			case R.id.person_tab:
				switchTab(this.personPanel, this.managerPanel, this.companyPanel, 1);
				break;
			default:
				break;
			}
		}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		orderId = intent.getStringExtra("orderID");
	// Only the literal "0" closes the screen. A missing extra gives null, which fails this test
	// and continues.
	if("0".equals(orderId)){
			finish();
			return;
		}else{
			// The order extra must be present, because its service type id is read without a null
			// check.
			OrderModel order =(OrderModel) intent.getSerializableExtra("order");
			servicetypeId = order.getServicetypeid();
			switch (servicetypeId) {
			// These service type ids use the layout without a person tab, so personTab and
			// personPanel stay null and the person case in onClick cannot fire.
			case 13:
			case 1060:
			case 10201:
			case 10202:
			case 10203:
			case 10204:
			case 10301:
			case 10302:
			case 10303:
			case 10304:
			case 10305:
			case 10306:
			case 10401:
			case 10402:
			case 10403:
			case 10405:
				setContentView(R.layout.activity_service_people);
				break;
			default:
				setContentView(R.layout.activity_service_people_father);
				personTab = (RelativeLayout) findViewById(R.id.person_tab);
				personTab.setOnClickListener(this);
				personPanel = (LinearLayout) findViewById(R.id.person_panel);
				break;
			}
		}
		actionBar = (ActionBar)this.findViewById(R.id.service_people_action_bar);
		actionBar.setTitle("抢单人员");
		actionBar.setLeftIconAction(R.drawable.icon_back, new ServicePeopleBackListener(this));
		actionBar.setRightIconAction(R.drawable.icon_call, new ServicePeopleCallListener(this));
		// These views are looked up whatever the layout, so both layouts must contain the manager
		// and company tabs, their panels, the list and the action bar.
		managerTab = (RelativeLayout) findViewById(R.id.managers_tab);
		companyTab = (RelativeLayout) findViewById(R.id.companys_tab);
		managerPanel = (LinearLayout) findViewById(R.id.managers_panel);
		companyPanel = (LinearLayout) findViewById(R.id.companys_panel);
		managerTab.setOnClickListener(this);
		companyTab.setOnClickListener(this);
		this.listView = (ListView)this.findViewById(R.id.service_person_list);
		this.adapter = new ServicePeopleAdapter(this);
		this.listView.setAdapter(this.adapter);
		this.listView.setFocusable(true);
		listView.setOnItemClickListener(new ServicePeopleItemClickListener(this));
		// The request starts only after the adapter is attached to the list.
		loadServices(orderId);
	}
}
