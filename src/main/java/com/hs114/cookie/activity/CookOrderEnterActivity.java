/*
 * Shows a read-only confirmation of the OrderModel passed in the "order" extra and submits it when
 * the submit button is tapped. onCreate finishes at once if the extra is missing, so initViews and
 * fillOrderInfo always see a non-null order. Submission serializes the single order as a
 * one-element JSON array with Gson and hands it, together with a function id, to executeTask
 * through OrderSubmitCallback.
 */
package com.hs114.cookie.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.ResourceStringResolver;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class CookOrderEnterActivity extends BaseActivity implements
        View.OnClickListener {

	OrderModel order;

	private TextView serviceTypeView = null;
	private TextView addressView = null;
	private TextView timeView = null;
	private TextView specialView = null;

	private TextView priceView = null;
	private TextView orderDescView = null;

	private Button submitButton = null;

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.stanActionBar);
		actionBar.setTitle("订单确认");
		actionBar.setLeftIconAction(R.drawable.action_button_back,
				new CookOrderEnterCloseListener(this));
		actionBar.hideRightActions();
	}

	/**
	 * The service type label comes from a string resource named "code" plus the type id; for
	 * example, id 1420 looks up "code1420".
	 */
	private void fillOrderInfo() {
		String serviceType = ResourceStringResolver.getStringResourceByName(
				"code" + order.getServicetypeid(), getResources());
		this.serviceTypeView.setText(serviceType);
		String add = order.getSreviceaddress();
		this.addressView.setText(add);
		String time = order.getServicetime();
		this.timeView.setText(time);
		this.specialView.setText(order.getSpecial());
		this.orderDescView.setText(order.getOrderdec());
	}

	final void storeDefaultPassword() {
		PreferencesHelper.getVarsPrefs().edit()
				.putString("defpwd", "201515")
				.commit();
	}

	/**
	 * initActionBar runs first, then the views are bound, and fillOrderInfo runs last because it
	 * writes into them.
	 */
	public void initViews() {
		this.initActionBar();
		this.serviceTypeView = (TextView) findViewById(R.id.serviceTypeView);
		this.addressView = (TextView) findViewById(R.id.addressView);
		this.timeView = (TextView) findViewById(R.id.serviceTimeView);
		this.specialView = (TextView) findViewById(R.id.specialView);
		this.priceView = (TextView) findViewById(R.id.priceView);
		this.orderDescView = (TextView) findViewById(R.id.orderDescView);
		this.submitButton = (Button) findViewById(R.id.submitButton);
		submitButton.setOnClickListener(this);
		this.fillOrderInfo();
	}

	public void submitOrder(OrderModel order) {
		// The order is wrapped in a list, so the JSON is an array even for one order; the bundle
		// carries it under JsonString next to the FunctionID.
		Gson gson = new Gson();
		List<OrderModel> orderList = new ArrayList<OrderModel>();
		orderList.add(order);
		String submitData = gson.toJson(orderList);

		Bundle data = new Bundle();
		data.putCharSequence("FunctionID", "60014");
		data.putCharSequence("JsonString", submitData);

		executeTask(new OrderSubmitCallback(this, data, true,
				"http://203.0.113.10:8099/ServerOrder.aspx"));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submitButton:
			submitOrder(order);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cookorder_enter);
		this.order = (OrderModel) this.getIntent().getSerializableExtra(
				"order");
		// Returning right after finish() keeps initViews from reading a null order.
		if (this.order == null) {
			this.finish();
			return;
		}
		this.initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.cook_order_enter, menu);
		return true;
	}

}
