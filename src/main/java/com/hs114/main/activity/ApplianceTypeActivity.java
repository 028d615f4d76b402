/*
 * Shows the brand list chosen by the appTypeCode intent extra and returns a choice to the calling
 * screen. onCreate maps "2010", "2020" and "2040" to the matching BrandData arrays, then builds
 * the action bar and list; the adapter and the click and confirm listeners all receive this
 * activity. returnSelectedType sends back the text in typeView as the "appType" extra with
 * RESULT_OK and closes the screen.
 */
package com.hs114.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.BrandData;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.Arrays;
import java.util.List;

public class ApplianceTypeActivity extends BaseActivity{
	TextView typeView = null;
	private ListView typeListView = null;
	List<String> typeNames = null;
	private ApplianceTypeAdapter typeAdapter = null;

	private String appTypeCode = null;
	/**
	 * 返回用户选择的类型
	 */
	public void returnSelectedType(){
		// The result is the trimmed text currently shown in typeView, not a list position, so
		// whatever the view holds is what the caller receives.
		Intent intent = new Intent();
		intent.putExtra("appType", typeView.getText().toString().trim());
		this.setResult(Activity.RESULT_OK, intent);
		this.finish();
	}
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		appTypeCode = this.getIntent().getStringExtra("appTypeCode");
		//必须传入家电类型的代码，否则视为错误
		if (StringUtils.isBlank(appTypeCode))
		{
			this.finish();
		}
		// Any other code leaves typeNames null.
		if ("2010".equals(appTypeCode)){
			typeNames = Arrays.asList(BrandData.getApplianceBrands());
		}else if ("2020".equals(appTypeCode)){
			typeNames = Arrays.asList(BrandData.getAirConditionerBrands());
		}else if ("2040".equals(appTypeCode)){
			typeNames = Arrays.asList(BrandData.getTvBrands());
		}
		setContentView(R.layout.appliancetype);
		actionBar = (ActionBar) this.findViewById(R.id.titlebar_appliancefragment);
		actionBar.setTitle("选择类型");
		actionBar.setLeftIconAction(R.drawable.selector_icon_left, new ApplianceFinishListener(this));
		actionBar.setRightTextAction("确定", new ApplianceConfirmListener(this));
		typeView = (TextView) this.findViewById(R.id.appliance_type_view);

		typeListView = (ListView)this.findViewById(R.id.appliance_type_listview);
		typeAdapter = new ApplianceTypeAdapter(this);
		typeListView.setAdapter(typeAdapter);
		typeListView.setOnItemClickListener(new ApplianceItemClickListener(this));
	}
}
