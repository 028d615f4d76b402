/*
 * Dish selection step between the cook order form and order entry. onCreate needs the order, a
 * typeId and a num string in the intent, and it finishes at once if any of them is missing.
 * Confirm and skip both run fillOrderInfo and then start CookOrderEnterActivity for a result, and
 * a success result is passed back up.
 */
package com.hs114.cookie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.FoodModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.List;

/**
 * 点菜
 * 
 */
public class DishRecommendActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * DishListAdapter reads this list live, and a null value counts as no dishes.
	 */
	List<FoodModel> dishes;
	ListView listView = null;
	DishListAdapter adapter = null;
	private TextView titleView = null;
	private Button confirmButton = null;
	private String num;

	OrderModel order;
	boolean selected[];
	/**
	 * DishSelectListener keeps this count in step as dishes are toggled.
	 */
	int selectedCount;
	TextView countView;
	private int typeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cook_dish_recommend);
		Intent i = getIntent();
		order = (OrderModel) i.getSerializableExtra("om");
		if (order == null) {
			finish();
			return;
		}
		typeId = i.getIntExtra("typeId", -1);
		if (typeId == -1) {
			finish();
			return;
		}
		num = i.getStringExtra("num");
		if (num == null) {
			finish();
			return;
		}

		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setTitle("菜品推荐");
		actionBar.setRightTextAction("跳过选菜", new SkipDishListener(this));
		actionBar.setLeftIconAction(R.drawable.back, new DishCloseListener(this));

		listView = (ListView) findViewById(R.id.listview);
		listView.setOnScrollListener(new DishScrollListener(this));
		titleView = (TextView) findViewById(R.id.title);
		// num must hold "(" at index 3 or later. Its first two characters and the text from index
		// 3 up to "(" become two title lines, so "AB-120(x)" gives "AB" and "120".
		String xyg = num.substring(0, 2);
		String fee = num.substring(3, num.indexOf("("));
		titleView.setText(xyg + "\n" + fee);
		confirmButton = (Button) findViewById(R.id.btnOrderConfirm);
		confirmButton.setOnClickListener(this);
		countView = (TextView) findViewById(R.id.dishCount);
		loadDishes();
	}

	public void loadDishes() {
		Bundle params = new Bundle();
		// FunctionID and the type id select the dish list, and the reply goes to
		// DishRecommendCallback.
		params.putString("FunctionID", "5002");
		params.putInt("id", typeId);
		DishRecommendCallback c = new DishRecommendCallback(this, params,
				true, "http://203.0.113.10:8099/Cook.aspx");
		executeTask(c);
	}

	private void openOrderEnter() {
		fillOrderInfo(0);
		Intent i = new Intent(this, CookOrderEnterActivity.class);
		i.putExtra("order", order);
		startActivityForResult(i, 1);
	}

	// 供跳过选菜的监听器调用
	static void prepareOrderInfo(DishRecommendActivity activity, int param) {
		activity.fillOrderInfo(param);
	}

	/**
	 * Rewrites the order's description, type, discount and number. A param of 0 lists the checked
	 * dishes, and any other value lists none.
	 */
	private void fillOrderInfo(int param) {
		String description = order.getOrderdec();
		// 保留描述中第二个换行符之前的内容
		int index = 0;
		int count = 0;
		// index stops at the second newline, or at the full length if there are fewer than two. So
		// "a\nb\nc" keeps "a\nb", and an empty description keeps nothing.
		for (int i = 0; i < description.length(); i++) {
			if (description.charAt(i) == '\n') {
				count++;
				if (count == 2) {
					index = i;
					break;
				}
			}
			if (i == description.length() - 1) {
				index = description.length();
			}
		}
		String content = description.substring(0, index);

		String dishList = "所选菜肴:";
		if (dishes != null && dishes.size() > 0 && param == 0) {
			for (int i = 0; i < dishes.size(); i++) {
				FoodModel model = dishes.get(i);
				if (model.isSelected()) {
					dishList += model.getDishname();
					dishList += ",";
				}
			}
		} else {
			dishList += "无";
		}

		// Drops the comma after the last dish name. With param 0 and nothing checked, the list
		// stays as the bare label.
		if (dishList.indexOf(",") != -1) {
			dishList = dishList.substring(0, dishList.lastIndexOf(","));
		}

		// Whatever was selected, the order is set to type 1 with discount "0" and a newly
		// generated order number.
		order.setOrdertype(1);
		content = content + "\n" + dishList;
		order.setOrderdec(content);
		order.setDiscountPrice("0");
		order.setOrdernum(StringUtils.generateOrderCode());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnOrderConfirm:
			openOrderEnter();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (data != null) {
			String success = data.getStringExtra("success");
			// Only a success flag from CookOrderEnterActivity is passed on, and it closes this
			// screen too. A cancel or any other result leaves the screen open.
			if (resultCode == RESULT_OK && "y".equals(success)) {
				Intent i = new Intent();
				i.putExtra("success", "y");
				setResult(RESULT_OK, i);
				finish();
			}
		}
	}
}
