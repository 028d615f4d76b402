/*
 * Shows the orders for the phone number stored under correntUserTel in a pull-to-refresh list.
 * onResume and each pull fetch the list from the server through OrderListTask, which stores the
 * parsed orders in the orders field, saves them to the database and refreshes the adapter.
 * loadOrders reads the database copy instead, and it is called when an update broadcast arrives.
 * Order state changes go through updateOrderState and CancelOrderTask, which reload the list on
 * success. The receiver is registered in onCreateView and unregistered in onDestroy.
 */
package com.hs114.order.myorders;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hs114.order.widget.OrderOptionsLayout;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.database.DbManager;
import com.lannevio.hs114_p.listener.BaseFragment;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.hs114_p.widget.ConfirmDialog;

import java.util.LinkedList;

public class OrderListFragment extends BaseFragment{
	
	/**
	 * Set to true in onResume and false in onStop; OrderUpdateReceiver shows the rebook dialog
	 * only while it is true.
	 */
	boolean visible=false;
	
	public OrderUpdateReceiver updateReceiver=new OrderUpdateReceiver(this);
	
	PullToRefreshListView listView=null;
	
	LinkedList<OrderOptionsLayout> layouts=null;
	
	/**
	 * Shared with the adapter and OrderListTask. It stays null until the first server reply or
	 * database read, and the adapter shows no rows while it is null.
	 */
	LinkedList<OrderModel> orders=null;
	
	OrderListAdapter adapter=null;
	
	TextView emptyView=null;
	
	public void loadOrders(){
		// Orders are read from the database only while DbManager.enabled is false, and the flag is
		// set first. Later calls therefore reuse whatever orders already holds, and if orders is
		// null nothing on screen changes.
		if(!DbManager.enabled){
			DbManager.enabled=true;
			DbManager manager=DbManager.getInstance();
			orders=new LinkedList<OrderModel>(manager.getOrders());
		}
		LogUtil.logError("--------->>数据库查询的数据："+new Gson().toJson(orders));
		if(orders!=null){
			if(orders.size()<=0){
				emptyView.setVisibility(View.VISIBLE);
			}else{
				emptyView.setVisibility(View.INVISIBLE);
				// Reassigning the field means OrderListTask notifies this new adapter from then
				// on.
				adapter=new OrderListAdapter(this);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	public void showRebookDialog(String ordernumid,String ordernum){
		ConfirmDialog confirmDialog=new ConfirmDialog();
		String message="订单号为："+ordernum+"的订单即将过期，您是否要重新下单？";
		confirmDialog.setMessage(message);
		// Both buttons post a state update for ordernumid: confirming sends "2" and cancelling
		// sends "1". The dialog tag is ordernumid plus "-dialog".
		confirmDialog.setPositiveButton("确定", new ConfirmRebookClickListener(this, ordernumid, confirmDialog));
		confirmDialog.setNegativeButton("取消", new CancelOrderClickListener(this, ordernumid, confirmDialog));
		confirmDialog.show(getFragmentManager(), ordernumid+"-dialog");
	}
	
	public void requestOrderList(){
		Bundle bundle=new Bundle();
		bundle.putCharSequence("FunctionID", "60013");
		// The phone number falls back to an empty string when none is stored.
		bundle.putCharSequence("Tel", PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""));
		OrderListTask task=new OrderListTask(this, bundle, true, "http://203.0.113.10:8099/ServerOrder.aspx");
		activity.executeTask(task);
	}
	
	public void updateOrderState(String ordernum,String state){
		Bundle bundle=new Bundle();
		bundle.putCharSequence("FunctionID", "60024");
		bundle.putCharSequence("OrderID", ordernum);
		bundle.putCharSequence("State", state);
		CancelOrderTask task=new CancelOrderTask(this, bundle, true, "http://203.0.113.10:8099/ServerOrder.aspx");
		activity.executeTask(task);
	}
	
	public void registerUpdateReceiver(){
		IntentFilter filter=new IntentFilter("com.hs114.order.fragment.OrderFragment.UpdateOrderReceiver");
		// RECEIVER_NOT_EXPORTED exists from API 33 and limits delivery to broadcasts from this
		// app; older versions use the two-argument call.
		if(Build.VERSION.SDK_INT>=33){
			activity.registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		}else{
			activity.registerReceiver(updateReceiver, filter);
		}
		LogUtil.logError("---->>广播注册成功");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.fragment_my_orders, container, false);
		
		emptyView=(TextView) rootView.findViewById(R.id.my_order_empty);
		
		actionBar=(ActionBar) rootView.findViewById(R.id.order_actionbar);
		actionBar.hideLeftActions();
		actionBar.setTitle("我的订单");
		actionBar.setRightIconAction(R.drawable.help_icon_action, new HelpClickListener(this));
		
		layouts=new LinkedList<OrderOptionsLayout>();
		
		listView=(PullToRefreshListView) rootView.findViewById(R.id.order_listview);
		// Mode.BOTH enables both pull-down and pull-up, and OrderRefreshListener reloads the whole
		// list for either.
		listView.setMode(Mode.BOTH);
		
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");
		
		listView.setOnRefreshListener(new OrderRefreshListener(this));
		
		// The adapter is attached at once, so the list shows zero rows until orders arrive.
		adapter=new OrderListAdapter(this);
		listView.setAdapter(adapter);
		
		registerUpdateReceiver();
		
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		activity.unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		visible=false;
		LogUtil.logError("-----------Fragment>>onStop");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume fetches the list from the server before the fragment is marked visible.
		requestOrderList();
		visible=true;
		LogUtil.logError("---------------Fragment>>onResume");
	}
}
