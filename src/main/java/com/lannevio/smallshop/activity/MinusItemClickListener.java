/*
 * Takes one unit off the list item picked by the clicked view's tag, refreshes the list, and
 * lowers the running total in the title, hiding the title at zero.
 */
package com.lannevio.smallshop.activity;

import android.view.View;

class MinusItemClickListener implements View.OnClickListener {
	final SmallShopOrderDisplayActivity activity;

	MinusItemClickListener(SmallShopOrderDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int num = Integer.parseInt(v.getTag().toString());
		int nums = activity.goodsList.get(num).getNum() - 1;
		// An item leaves selectedGoods only when it is already at 0. An item lowered to 0 stays
		// recorded with num 0.
		if (nums < 0) {
			activity.selectedGoods.remove(activity.goodsList.get(num).getId()
					+ "");
		} else {
			activity.goodsList.get(num).setNum(nums);
			activity.selectedGoods.put(
					activity.goodsList.get(num).getId() + "",
					activity.goodsList.get(num));
			activity.goodsAdapter.notifyDataSetChanged();
			activity.pageIndex--;
			if (activity.pageIndex == 0) {
				activity.titleView.setVisibility(View.INVISIBLE);
			}
			activity.titleView.setText(activity.pageIndex + "");
		}
	}

}
