/*
 * Shows the sub-menu list for the parent code passed as "code", titled from the parent MenuModel
 * passed as "menu". onMenuSelected routes by code with its own table and starts the chosen screen
 * with request code 1. A RESULT_OK from that screen is passed up as RESULT_OK, which lets
 * SecondMenuActivity finish too.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hs114.main.widget.MenuOptionsLayout;
import com.hs114.main.widget.MenuSelectCallback;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.common.MenuLoader;
import com.lannevio.hs114_p.model.MenuModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级菜单显示和选择
 */
public class ThirdMenuActivity extends BaseActivity implements MenuSelectCallback {
	
	private List<MenuOptionsLayout> optionLayouts = new ArrayList<MenuOptionsLayout>();
	private List<MenuModel> menus = null;
	private MenuModel menu = null;

	/**
	 * 初始化界面
	 */
	public void initViews() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		// menu comes from the "menu" extra, which onCreate does not null-check. SecondMenuActivity
		// always supplies it.
		actionBar.setTitle(menu.getmTitle());
		actionBar.setRightIconAction(R.drawable.order_icon, new ThirdMenuShareListener(this));
		actionBar.setLeftIconAction(R.drawable.back_icon, new ThirdMenuFinishListener(this));
		
		populateMenus();
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onMenuSelected(MenuModel menu) {
		Intent intent = new Intent();
		String code = menu.getmCode();
		
		// This table differs from SecondMenuActivity's. For example, "2010" opens
		// HomeApplianceRepairOrderActivity here instead of another menu.
		if (menu.getmCode().startsWith("10")) {
			// 家政服务
			intent.setClass(this, FamilyChiefOrderActivity.class);
		} else if (menu.getmCode().startsWith("20")) {
			intent.setClass(this, HomeApplianceRepairOrderActivity.class);
		} else if (menu.getmCode().startsWith("30")) {
			// 开锁
			intent.setClass(this, LockDredgeOrderActivity.class);
		} else if (menu.getmCode().startsWith("40")) {
			// 外教服务
			intent.setClass(this, TutorOrderActivity.class);
		} else if (code.startsWith("60") || "80".equals(code)|| code.startsWith("12")) {
			intent.setClass(this, ExpressDeliveryActivity.class);
		} else if ("70".equals(code)) {
			// 代驾
			intent.setClass(this, ActingDriverOrderActivity.class);
		} else if ("50".equals(code)) {
			// 开锁
			intent.setClass(this, LockDredgeOrderActivity.class);
		} else {
			DisplayUtils.showToast("正在开发中");
			return;
		}
		intent.putExtra("menu", menu);
		startActivityForResult(intent, 1);
	}

	/**
	 * 生成第二级列表菜单
	 */
	public void populateMenus() {
		
		View container = findViewById(R.id.ll_main_content);
		
		// menus is non-null here because onCreate calls initViews only when getThreeMenus returned
		// a list.
		for (int i = 0;i < menus.size();i++) {
			
			MenuModel model = menus.get(i);
			MenuOptionsLayout optionLayout = new MenuOptionsLayout(this);
			
			LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams1.setMargins(0, 15, 0, 0);
			optionLayout.setLayoutParams(layoutParams1);
			optionLayout.setTitleTextView(model.getmTitle());
			optionLayout.setDescriptionTextView(model.getmDescription());
			optionLayout.setLeftIcon(model.getmResID());
			optionLayout.setRightIcon(R.drawable.right_icon);
			optionLayout.setOptionPrice(model.getPrice());
			optionLayout.setModel(this, model);
			
			optionLayouts.add(optionLayout);
			((ViewGroup) container).addView(optionLayout);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			Log.v("JiaZhengActivity", "OrderActivity   back.....");
			setResult(RESULT_OK);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_menu_layout);
		
		Intent intent = getIntent();
		String code = (String) intent.getCharSequenceExtra("code");   // 上级菜单的选中code
		if (code != null) {
			// Loads the children of the parent's code. If it returns null, no views are
			// initialised.
			menus = MenuLoader.getThreeMenus(code);  // 获取下级菜单列表
			menu = (MenuModel) intent.getSerializableExtra("menu");  // 上级菜单的model
			if (menus != null) {     
				initViews();			// 创建界面标题栏，列表
			}
		}
	}

	@Override
	protected void onDestroy() {
		setResult(2);
		super.onDestroy();
	}
	
}
