/*
 * Lists the signed-in user's saved services in a pull-to-refresh list and sends requests to load a
 * page of them or to remove one by id. Both requests go out only when a phone number is stored,
 * and their replies are handled by callbacks given this activity.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.LinkedList;

public class CollectActivity extends BaseActivity {

	/**
	 * One-based page number sent as PageIndex, with a fixed page size of 10.
	 */
	private int page = 1;
	
	public String getTypeLabel(String type){
		
		// type must not be null; any value other than 1 or 2 gives an empty label.
		if(type.equals("1")){
			return "方言";
		}
		if(type.equals("2")){
			return "普通话";
		}
		return "";
	}
	LinkedList<ServiceModel> collectList = null;
	PullToRefreshListView listView = null;
	CollectAdapter adapter = null;

	public void loadCollects() {
		String tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
		if(StringUtils.isBlank(tel)){
			return;
		}
		
		Bundle params = new Bundle();
		params.putCharSequence("FunctionID", "60053");
		
		params.putCharSequence("Tel", tel);
		params.putCharSequence("PageSize", "10");
		params.putCharSequence("PageIndex", page+"");
		executeTask(new LoadCollectCallback(this, params,"http://203.0.113.10:8099/Collec.aspx"));
	}
	
	public void cancelCollect(String id) {
		String tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
		// The phone number is only checked for presence here; the request itself carries just the
		// item id.
		if(StringUtils.isBlank(tel)){
			return;
		}
		
		Bundle params = new Bundle();
		params.putCharSequence("FunctionID", "60054");
		
		params.putCharSequence("id", id);
		executeTask(new CancelCollectCallback(this, params,"http://203.0.113.10:8099/Collec.aspx"));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_collect);

		actionBar = (ActionBar) findViewById(R.id.collect_ab);
		actionBar.setTitle("我的收藏");
		actionBar.hideRightActions();
		actionBar.setLeftIconAction(R.drawable.back_up_grey2, new CollectFinishListener(this));
		
		listView = (PullToRefreshListView) findViewById(R.id.collect_list);
		
		// BOTH enables pulling down at the top and up at the bottom; the proxy calls below label
		// the bottom end (false, true) and the top end (true, false) separately.
		listView.setMode(Mode.BOTH);

		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");
		
		adapter = new CollectAdapter(this);
		listView.setAdapter(adapter);
		
		listView.setOnRefreshListener(new CollectRefreshListener(this));
		
		// Runs last, so the list and adapter already exist when loading begins.
		loadCollects();
	}
	
	
}
