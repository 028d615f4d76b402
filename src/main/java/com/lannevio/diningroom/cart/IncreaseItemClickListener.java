/*
 * Handles a plus press. It raises the row item's count, adds its Iprice to the shared price total,
 * puts the item in the cart map, bumps both counters, refreshes the list and notifies the host.
 */
package com.lannevio.diningroom.cart;

import android.view.View;

import com.lannevio.diningroom.activity.DiningHallActivity;

class IncreaseItemClickListener implements View.OnClickListener {
	
	final DiningHallFragment fragment;
	
	IncreaseItemClickListener(DiningHallFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		// The row position comes from the view's tag as decimal text.
		int position = Integer.parseInt(v.getTag().toString());
		int num = fragment.items.get(position).getNum();
		
		DiningHallActivity.totalPrice = DiningHallActivity.totalPrice + fragment.items.get(position).getIprice();
		//统计当前的商品数量
		fragment.items.get(position).setNum(++num);
		fragment.cartItems.put(fragment.items.get(position).getId()+"", fragment.items.get(position));
		fragment.adapter.notifyDataSetChanged();
		//数量增加
		fragment.totalCount = fragment.totalCount + 1;
		DiningHallActivity.cartCount++;
		fragment.cartChangeListener.onCartChanged(fragment.totalCount, fragment.items, fragment.cartItems);
	}
}
