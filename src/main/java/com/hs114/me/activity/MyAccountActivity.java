/*
 * Bill screen with two tabs: one shows top-up records and the other trade records, each fetched
 * from the server when its tab is tapped. The user's phone number is read once in onCreate and
 * used for every request; when it is empty no request is sent. Replies are handled by callbacks
 * given this activity, and the lists, adapters and handler are package-visible for such classes.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hs114.me.adapter.TopRecordAdapter;
import com.hs114.me.adapter.TradeAdapter;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.TopRecord;
import com.lannevio.hs114_p.model.TradeModel;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * This screen's bar is held here rather than in the inherited actionBar field.
	 */
	private ActionBar actionBar2;
	private RelativeLayout incomeTab;
	private RelativeLayout expenseTab;
	private LinearLayout incomeList;
	private LinearLayout expenseList;
	ListView listView;
	TradeAdapter tradeAdapter;
	TopRecordAdapter topAdapter;
	List<TradeModel> trades = new ArrayList<TradeModel>();
	List<TopRecord> topRecords = new ArrayList<TopRecord>();
	private String tel ;
	Handler handler = new MyAccountHandler(
			this);

	private void bindTabListeners() {
		this.incomeTab.setOnClickListener(this);
		this.expenseTab.setOnClickListener(this);
	}

	private void showOnly(LinearLayout showLayout,LinearLayout hideLayout) {
		showLayout.setVisibility(View.VISIBLE);
		// INVISIBLE, not GONE, so the hidden list still takes up its space in the layout.
		hideLayout.setVisibility(View.INVISIBLE);
	}
	
	private void loadTopRecords(String tel){
		if(!"".equals(tel)){
			Bundle params2 = new Bundle();
			params2.putString("FunctionID", "30002");
			params2.putString("Tel", tel);
			executeTask(new MyAccountRecordsCallback(this,params2,true,"http://203.0.113.10:8099/UserLog.aspx"));
		}
		
	}

	private void initViews() {
		this.actionBar2 = (ActionBar) this.findViewById(R.id.my_account_ab);
		this.incomeTab = (RelativeLayout) this.findViewById(R.id.rl_income);
		this.expenseTab = (RelativeLayout) this.findViewById(R.id.rl_expense);
		this.incomeList = (LinearLayout) this.findViewById(R.id.ll_income_list);
		this.expenseList = (LinearLayout) this
				.findViewById(R.id.ll_expense_list);
		this.listView = (ListView) findViewById(R.id.my_order_list);
		
		actionBar2.setTitle("我的账单");
		actionBar2.setLeftIconAction(R.drawable.back_up_grey2,
				new MyAccountCloseListener(this));
		actionBar2.hideRightActions();
	}

	private void loadTrades(String tel) {
		// Both loaders use the same endpoint and differ only in FunctionID.
		if(!"".equals(tel)){
			Bundle params2 = new Bundle();
			params2.putString("FunctionID", "30001");
			params2.putString("Tel", tel);
			executeTask(new MyAccountTradesCallback(this,params2,true,"http://203.0.113.10:8099/UserLog.aspx"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_income:
			showOnly(this.incomeList,this.expenseList);
			// Every tap sends a new request, even when the tab is already shown.
			loadTopRecords(tel);
			break;
		case R.id.rl_expense:
			showOnly(this.expenseList,this.incomeList);
			loadTrades(tel);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_my_account);
		tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
		// Views must be found before listeners are bound, and tel must be read before the first
		// load.
		this.initViews();
		this.bindTabListeners();
		loadTopRecords(tel);//默认显示充值记录
	}

}
