/*
 * Raises the quantity of the list item picked by the clicked view's tag, refreshes the list, bumps
 * a running unit total shown in the title, and records the item in selectedGoods under its id as
 * text.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class AddItemClickListener implements View.OnClickListener {
	final SmallShopOrderDisplayActivity activity;

	AddItemClickListener(SmallShopOrderDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The tag holds the row's index into goodsList as text, so a tag of "2" picks the third
		// item.
		int num = Integer.parseInt(v.getTag().toString());
		activity.goodsList.get(num).setNum(
				activity.goodsList.get(num).getNum() + 1);
		activity.goodsAdapter.notifyDataSetChanged();
		activity.pageIndex++;
		activity.titleView.setText(activity.pageIndex + "");
		activity.titleView.setVisibility(View.VISIBLE);
		activity.selectedGoods.put(
				activity.goodsList.get(num).getId() + "",
				activity.goodsList.get(num));

	}

}
