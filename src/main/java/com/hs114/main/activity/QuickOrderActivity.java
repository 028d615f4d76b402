/*
 * Lists quick-order services for one code type. onCreate reads "mTypeCode", wires
 * ServiceListAdapter to the list, then calls loadServices. loadServices posts function 60020 with
 * the stored user phone and the code type through FavoriteServiceCallback.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速下单页面窗口类
 */
public class QuickOrderActivity extends BaseActivity {
	
	/**
	 * 用于展示记录列表的控件
	 */
	private ListView listView = null;
	
	/**
	 * 数据源对象
	 */
	List<ServiceModel> services = null;
	/**
	 * Comes from the "mTypeCode" extra and is null if that extra is absent, in which case null is
	 * sent as CodeType.
	 */
	private String codeType = null;
	
	/**
	 * 适配器对象
	 */
	ServiceListAdapter adapter = null;

	/**
	 * Maps "1" and "2" to their labels and any other code to an empty string. A null code throws.
	 */
	public String getCodeTypeName(String code){
		if(code.equals("1")){
			return "方言";
		}else if(code.equals("2")){
			return "普通话";
		}
		return "";
	}
	
	/**
	 * 加载快速订单列表
	 */
	public void loadServices() {
		Bundle bundle = new Bundle();
		bundle.putCharSequence("FunctionID", "60020");
		// Falls back to an empty phone when no "correntUserTel" preference is stored.
		bundle.putCharSequence("tel", PreferencesHelper.getVarsPrefs()
				.getString("correntUserTel", ""));
		bundle.putCharSequence("CodeType", codeType);
		
		executeTask(new FavoriteServiceCallback(this, bundle, true, "http://203.0.113.10:8099/ServerAccount.aspx"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		codeType = intent.getStringExtra("mTypeCode");
		
		setContentView(R.layout.quick_order_layout);
		
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setTitle("快速下单");
		actionBar.setLeftIconAction(R.drawable.back_icon, new QuickOrderFinishListener(this));
		actionBar.hideRightActions();
		
		services = new ArrayList<ServiceModel>();
		// The adapter is attached before loadServices starts the request.
		adapter = new ServiceListAdapter(this);
		listView = (ListView) findViewById(R.id.lv_service_list);
		listView.setAdapter(adapter);
		
		// 加载订单列表
		loadServices();
	}
	
}
