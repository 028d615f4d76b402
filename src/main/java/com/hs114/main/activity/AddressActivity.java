/*
 * Lets the user pick a service address from saved history or from a POI search near the last
 * stored location. onCreate wires the views to listener and adapter classes that receive this
 * activity, starts a search with no keyword and then loads history from the address preferences.
 * searchPoi bounds an asynchronous search around the coordinates kept in the vars preferences.
 * Replies arrive in onPoiSearched, which fills poiNames and poiAddresses and refreshes poiAdapter.
 */
package com.hs114.main.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.SearchBound;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseActivity implements OnPoiSearchListener
{
	// 界面控件：
	TextView		hintView;						//当前城市提示
	private ListView	suggestionList	= null;						//用户历史输入
	ListView			poiListView		= null;						//POI搜索结果列表
	private AddressSuggestionAdapter	suggestionAdapter	= null;
	AddressTipAdapter poiAdapter;
	// 用户输入历史
	List<String>			historyList		= null;
	// 搜索到的结果
	List<String>			poiNames		= null;
	List<String> poiAddresses = null;
	// 搜索输入框
	EditText			searchInput		= null;
	// 确认按钮
	Button				confirmButton	= null;
	// 左右tab
	private TextView	leftTab			= null;
	private TextView	rightTab		= null;
	// 左右布局
	LinearLayout		historyLayout	= null;
	LinearLayout		resultLayout	= null;

	// POI搜索相关变量：
	private PoiResult			poiResult;							// poi返回的结果
	/**
	 * Latest query sent; onPoiSearched ignores any reply whose query does not equal it, so a reply
	 * to an older search cannot overwrite the list.
	 */
	private PoiSearch.Query		searchQuery;						// 搜索的条件
	/**
	 * Taken from the first POI of each non-empty result. It is still null when onCreate logs it,
	 * because the search reply arrives later.
	 */
	private String				cityCode		= null;
	String						selectedAddress	= null;

	//加载用户输入地址记录
	public void loadHistory()
	{
		// Created only on the first call; later calls add to the same list.
		if (historyList == null)
		{
			historyList = new ArrayList<String>();
		}
		SharedPreferences pref = PreferencesHelper.getAddressPrefs();
		Map<String, ?> addresses = pref.getAll();
		// Every value in the address preference file becomes one history entry, whatever its key.
		// The cast requires each stored value to be a String, and the order is whatever order the
		// returned map iterates in.
		for (String k : addresses.keySet())
		{
			historyList.add((String) addresses.get(k));
		}
		suggestionAdapter.notifyDataSetChanged();
	}
	/**
	 * 开始进行poi搜索
	 */
	public void searchPoi(String keywords)
	{
		// A null or blank keyword becomes an empty string, which is how onCreate's searchPoi(null)
		// sends a search with no keyword.
		keywords = StringUtils.isBlank(keywords) ? "" : keywords;
		// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
		searchQuery = new PoiSearch.Query(keywords, "小区", "");
		searchQuery.setPageSize(15);// 设置每页最多返回多少条poiitem
		searchQuery.setPageNum(0);// 设置查第一页
		PoiSearch poiSearch = new PoiSearch(getContext(), searchQuery);
		// Coordinates are stored as strings, and a missing key defaults to "0", which the check
		// below treats as no location. A non-numeric stored value makes Double.valueOf throw
		// NumberFormatException.
		Double mLat = Double.valueOf(PreferencesHelper.getVarsPrefs().getString("currentLat", "0"));
		Double mLng = Double.valueOf(PreferencesHelper.getVarsPrefs().getString("currentLng", "0"));
		// A zero or negative value shows a toast and returns before any request is sent, so the
		// result list keeps whatever it showed before.
		if (mLat <= 0 || mLng <= 0)
		{
			DisplayUtils.showToast("定位失败");
			return ;
		}
		// The search is limited to a radius of 1000 around the stored point. The listener is set
		// before searchPOIAsyn so that the reply reaches onPoiSearched.
		poiSearch.setBound(new SearchBound(new LatLonPoint(mLat, mLng), 1000));

		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}


    /** 
     * 返回用户输入的Tip列表
     */
    public void requestTips(String keyword, String city)
    {
    	Inputtips inputTips = new Inputtips(getContext(), new AddressTipsListener(this));
        try
        {
			// Sends the keyword with a fixed "027" city string; an AMapException is only printed,
			// and no tips are delivered.
			inputTips.requestInputtips(keyword, "027");
		} catch (AMapException e)
		{
			e.printStackTrace();
		}
    }
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.address);
		poiNames = new ArrayList<String>();
		poiAddresses = new ArrayList<String>();
		actionBar = (ActionBar)this.findViewById(R.id.titlebar_address);
		actionBar.setTitle("服务地址");
		actionBar.setLeftIconAction(R.drawable.selector_icon_left, new AddressFinishListener(this));
		actionBar.setRightIconAction(R.drawable.selector_icon_setting, new AddressShareListener(this));
		hintView = (TextView) this.findViewById(R.id.address_hint);
		searchInput = (EditText) this.findViewById(R.id.address_searchText);
		searchInput.addTextChangedListener(new AddressTextWatcher(this));

		leftTab = (TextView) this.findViewById(R.id.address_tab_left);
		rightTab = (TextView) this.findViewById(R.id.address_tab_right);
		historyLayout = (LinearLayout) this.findViewById(R.id.address_historyLayout);
		resultLayout = (LinearLayout) this.findViewById(R.id.address_resultLayout);
		leftTab.setOnClickListener(new AddressShowSearchListener(this));
		rightTab.setOnClickListener(new AddressShowListListener(this));

		suggestionList = (ListView) this.findViewById(R.id.address_historyList);
		suggestionAdapter = new AddressSuggestionAdapter(this);
		suggestionList.setAdapter(suggestionAdapter);
		suggestionList.setOnItemClickListener(new AddressItemClickListener(this));

		confirmButton = (Button) this.findViewById(R.id.address_entry);
		confirmButton.setOnClickListener(new AddressConfirmListener(this));
		poiAdapter = new AddressTipAdapter(this);
		poiListView = (ListView) this.findViewById(R.id.address_poiList);
		poiListView.setAdapter(poiAdapter);
		
		Log.i("addressDebug", cityCode+"oncreate0");
		// Runs after poiAdapter and poiListView exist, because the asynchronous reply updates
		// both.
		searchPoi(null);
		Log.i("addressDebug", cityCode+"oncreate1");
		poiListView.setOnItemClickListener(new AddressTipItemClickListener(this));

		// Must follow the creation of suggestionAdapter, since loadHistory calls
		// notifyDataSetChanged on it.
		loadHistory();

	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode)
	{
		Log.i("addressDebug", "onPoiSearched");
		// Only code 0 can fill the list. Code 27 shows the network error string, 32 shows the key
		// error string, and any other code shows the generic error text with the number appended.
		if (rCode == 0)
		{
			if (result != null && result.getQuery() != null)
			{ // 搜索poi的结果
				if (result.getQuery().equals(searchQuery))
				{ // 是否是同一条
					poiResult = result;
					List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
					
					if (poiItems != null && poiItems.size() > 0)
					{
						// Each POI adds "title,address" to poiNames and the address alone to
						// poiAddresses. The address is built by StringUtils.concatNonNull from the
						// province, city and direction.
						poiNames.clear();
						cityCode = poiItems.get(0).getCityCode();
						for (PoiItem item : poiItems)
						{
							//获取("xx省" "xx市" "地址")
							String address = StringUtils.concatNonNull(item.getProvinceName(), item.getCityName(), item.getDirection());
			                poiNames.add(item.getTitle() + "," + address);
			                poiAddresses.add(address);
			            }
						// The adapter is reattached before notifying, so the list view binds again
						// to the refreshed data.
						poiListView.setAdapter(poiAdapter);
						poiAdapter.notifyDataSetChanged();
					} else if (suggestionCities != null)
					{
						@SuppressWarnings("unused")
						int suggestions = suggestionCities.size();
					}
				}
			}
		} else if (rCode == 27)
		{
			DisplayUtils.showToastById(R.string.error_network);
		} else if (rCode == 32)
		{
			DisplayUtils.showToastById(R.string.error_key);
		} else
		{
			DisplayUtils.showToast(getString(R.string.error_other) + rCode);
		}

	}

}
