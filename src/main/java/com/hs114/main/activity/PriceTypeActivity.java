/*
 * Shows a selectable list of price items for the service type named by the intent's "type" extra.
 * populatePriceTypes fills priceTypes through PriceResourceLoader, with every type starting "40"
 * sharing key "40". It then inflates one item view per entry, giving each an image found by
 * reflection on R.drawable and marking the first item selected. selectItem, deselectItem and
 * clearSelection repaint a row and keep selectedPosition and selectedStates in step. onDestroy
 * recycles any bitmap still held in currentBitmap.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.BitmapUtil;
import com.lannevio.hs114_p.util.PriceResourceLoader;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PriceTypeActivity extends BaseActivity {

	private LinearLayout container;
	private Resources resources;
	
	private Bitmap currentBitmap;
	
	/**
	 * 存储服务代码与价格项字符串资源
	 */
	private Map<String, String> priceTypes = new HashMap<String, String>();
	/**
	 * Counts inflated items and doubles as each image's view id, so ids run 0, 1, 2 in container
	 * order.
	 */
	int itemCount = 0;
	/**
	 * Index of the highlighted row, or -1 when none. It starts at 0 to match the first row being
	 * preselected.
	 */
	int selectedPosition = 0;
	/**
	 * No method here assigns selectedIndex, so callers must set it before selectItem or
	 * deselectItem.
	 */
	int selectedIndex;
	/**
	 * Holds one flag per row, in container order, added as each row is inflated.
	 */
	List<Boolean> selectedStates = new ArrayList<Boolean>();
	
	/**
	 * The drawable is found by field name. For example, key "1010" needs R.drawable.pt1010; a
	 * missing field throws NoSuchFieldException.
	 */
	private Bitmap loadBitmap(Entry<String, String> entry) throws IllegalAccessException,
			NoSuchFieldException {
		// 根据服务代码获取对应的图片资源 pt + 代码
		int resId = R.drawable.class.getField("pt" + entry.getKey())
				.getInt(R.drawable.class);
		byte[] byteArr = BitmapUtil.compressResource(getResources(), resId);
		currentBitmap = BitmapFactory.decodeByteArray(byteArr, 0, byteArr.length);
		return currentBitmap;
	}
	
	/**
	 * 清除当前的选择
	 */
	final void clearSelection() {
		
		// Requires selectedPosition to be a valid row. At -1, getChildAt returns null and the cast
		// chain throws. Each row is a ScrollView whose first child holds the label layout at index
		// 0 and the flag holder at index 2.
		ScrollView currentItem = (ScrollView) container.getChildAt(selectedPosition);
		LinearLayout layoutLabel = (LinearLayout) currentItem.getChildAt(0);
		LinearLayout subLayout = (LinearLayout) layoutLabel.getChildAt(0);
		
		subLayout.setBackgroundColor(resources.getColor(R.color.font_background_color));
		
		LinearLayout leftLayout = (LinearLayout) layoutLabel.getChildAt(2);
		// 将选中标志设置为不可见
		leftLayout.getChildAt(0).setVisibility(View.GONE);
		// 将标签设置非选中状态
		TextView txtLabel = (TextView) subLayout.getChildAt(0);
		setLeftDrawable(txtLabel, R.drawable.process_common);
		
		// 将集合中的与当前选择位置对应的标志设置为false
		selectedStates.set(selectedPosition, false);
		// 重置为-1
		selectedPosition = -1;
	}
	
	private void populatePriceTypes(Intent intent) throws NoSuchFieldException, NotFoundException,
			IllegalAccessException, IllegalArgumentException {
		
		String type = intent.getStringExtra("type");
		
		// For example, "4012" loads with "40" and "1010" loads with itself. The extra must be
		// present, or startsWith throws.
		if (type.startsWith("40")) {
			PriceResourceLoader.loadPriceStrings("40", priceTypes, resources);
		} else {
			PriceResourceLoader.loadPriceStrings(type, priceTypes, resources);
		}
		
		LayoutInflater inflater = LayoutInflater.from(this);
		// 为每个价格项生成一个视图
		for (Entry<String, String> entry : priceTypes.entrySet()) {
			
			ScrollView itemView = (ScrollView) 
					inflater.inflate(R.layout.price_type_item_layout, null);
			LinearLayout layoutLabel = (LinearLayout) itemView.getChildAt(0);
			LinearLayout subLayout = (LinearLayout) layoutLabel.getChildAt(0);
			TextView txtLabel = (TextView) itemView.findViewById(R.id.txt_item_name);  // 名称控件
			ImageView img = (ImageView) itemView.findViewById(R.id.img_item_flag);  // 标志控件
			
			// 第一项默认选中
			if (itemCount == 0) {
				subLayout.setBackgroundColor(resources.getColor(R.color.font_blue));	
				// 显示第一项的选中标志
				setLeftDrawable(txtLabel, R.drawable.process_current);
				img.setVisibility(View.VISIBLE);
				selectedStates.add(true);
			} else {
				subLayout.setBackgroundColor(resources.getColor(R.color.font_background_color));
				selectedStates.add(false);
			}
			if (currentBitmap != null && !currentBitmap.isRecycled()) {
				currentBitmap.recycle();  // 回收图片
			}
			currentBitmap = loadBitmap(entry);  // 根据服务代码找对应的图片
			img.setImageBitmap(currentBitmap);
			img.setId(itemCount++);
			
			// Dropping the reference means onDestroy never recycles a bitmap still shown by a
			// row's image.
			currentBitmap = null;
			txtLabel.setText(entry.getValue());
			
			// 每个名称附加一个事件
			txtLabel.setOnClickListener(new PriceTypeItemClickListener(this, img, txtLabel));
			container.addView(itemView);
		}
	}
	
	/**
	 * 取消选择
	 * @param txtItem		服务名称文本
	 * @param imgFlag		服务选择标志
	 */
	void deselectItem(TextView txtItem, ImageView imgFlag) {
		
		// The row comes from selectedIndex, but the label and flag come from the arguments, so
		// both must belong to the same item.
		ScrollView currentItem = (ScrollView) container.getChildAt(selectedIndex);
		LinearLayout layoutLabel = (LinearLayout) currentItem.getChildAt(0);
		LinearLayout subLayout = (LinearLayout) layoutLabel.getChildAt(0);
		subLayout.setBackgroundColor(resources.getColor(R.color.font_background_color));
		setLeftDrawable(txtItem, R.drawable.process_common);
		imgFlag.setVisibility(View.GONE);
		selectedStates.set(selectedIndex, false);
		selectedPosition = -1;  // 重置当前选中的位置
	}
	
	/**
	 * 选中
	 * @param txtItem
	 * @param imgFlag
	 */
	final void selectItem(TextView txtItem, ImageView imgFlag) {
		
		ScrollView currentItem = (ScrollView) container.getChildAt(selectedIndex);
		LinearLayout layoutLabel = (LinearLayout) currentItem.getChildAt(0);
		LinearLayout subLayout = (LinearLayout) layoutLabel.getChildAt(0);
		
		subLayout.setBackgroundColor(resources.getColor(R.color.font_blue));
		setLeftDrawable(txtItem, R.drawable.process_current);
		imgFlag.setVisibility(View.VISIBLE);
		selectedPosition = selectedIndex;   // 刷新当前选中的位置
		selectedStates.set(selectedIndex, true);
	}
	
	public void setLeftDrawable(TextView textView, int resId) {
		
		// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
		// drawable's minimum size first.
		Drawable leftDrawable = resources.getDrawable(resId);
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
				leftDrawable.getMinimumHeight());
		textView.setCompoundDrawables(leftDrawable, null, null, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_type_layout);
		
		container = (LinearLayout) findViewById(R.id.layout_content);
		resources = getResources();
		
		Intent intent = getIntent();  
		String title = intent.getStringExtra("title");
		
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setTitle(title);
		actionBar.setLeftIconAction(R.drawable.back_icon, new FinishClickListener2(this));
		actionBar.hideRightActions();
		
		// Any of these exceptions stops building at the failing entry. Rows already added stay on
		// screen, and only a stack trace is printed.
		try {
			// 生成服务列表框
			populatePriceTypes(intent);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		if (currentBitmap != null && !currentBitmap.isRecycled()) {
			currentBitmap.recycle();
		}
		super.onDestroy();
	}
}
