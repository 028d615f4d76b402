/*
 * Handles a minus press on an item row. It looks the item up by position, then either drops it
 * from the cart map or lowers its count, the shared price total and both counters, and finally
 * tells the host.
 */
package com.lannevio.diningroom.cart;

import android.view.View;

import com.lannevio.diningroom.activity.DiningHallActivity;

class DecreaseItemClickListener implements View.OnClickListener {
	
	final DiningHallFragment fragment;
	
	DecreaseItemClickListener(DiningHallFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		// The pressed view's tag must hold the row position as decimal text, and that position
		// indexes fragment.items, so the list order must match the adapter's rows.
		int position = Integer.parseInt(v.getTag().toString());
		int num = fragment.items.get(position).getNum();
		// At a count below 1 only the cart entry is removed and nothing else changes. An item
		// lowered from 1 to 0 stays in the map until such a later press.
		if(num < 1){
			fragment.cartItems.remove(fragment.items.get(position).getId()+"");
		}else{
			DiningHallActivity.totalPrice = DiningHallActivity.totalPrice - fragment.items.get(position).getIprice();
			//更改点击后商品的数量
			fragment.items.get(position).setNum(--num);
			fragment.cartItems.put(fragment.items.get(position).getId()+"", fragment.items.get(position));
			fragment.adapter.notifyDataSetChanged();
			//数量减少
			fragment.totalCount = fragment.totalCount - 1;
			if(DiningHallActivity.cartCount < 1){
				
			}else{
				DiningHallActivity.cartCount--;
			}
			
			fragment.cartChangeListener.onCartChanged(fragment.totalCount, fragment.items, fragment.cartItems);
		}
	}
}
