/*
 * Handles the hall's cart button. When the cart already holds items from a different default shop,
 * it asks before clearing them; otherwise it goes straight to the cart screen. openShopCar copies
 * the priced items into the intent and makes this hall's company the default. It then resets the
 * shared static cart counters before starting DiningShopCarActivity for a result.
 */
package com.lannevio.diningroom.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lannevio.diningroom.cart.DiningHallFragment;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.model.SmallShopSearchModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class CartClickListener implements View.OnClickListener {
	final DiningHallActivity hall;

	CartClickListener(DiningHallActivity hall) {
		this.hall = hall;
	}

	/**
	 * priceMap and the fragment cart are cleared only after their values are copied into the
	 * intent list, so the cart screen still receives the choices. The per-shop num reset and the
	 * static counter reset run even when priceMap is empty.
	 */
	final void openShopCar() {
		Intent intent = new Intent();
		if ((hall.priceMap != null) && (hall.priceMap.size() > 0)) {
			List<SmallSSFragmentPriceModel> list = new ArrayList<SmallSSFragmentPriceModel>();
			Iterator<Map.Entry<String, SmallSSFragmentPriceModel>> iterator = hall.priceMap
					.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, SmallSSFragmentPriceModel> entry = iterator
						.next();
				list.add(entry.getValue());
			}
			HS114_PApplication.defaultCompany = hall.company;
			// The list is an ArrayList, which is Serializable, so the cast holds for putExtra.
			intent.putExtra("chooseGoods", (Serializable) list);
			intent.putExtra("cid", hall.shopId);
			hall.priceMap.clear();
			DiningHallFragment.cartItems.clear();
		}
		for (SmallShopSearchModel subShop : hall.shops) {
			subShop.setNum(0);
		}
		DiningHallActivity.cartCount = 0;
		DiningHallActivity.totalPrice = 0.0D;
		DiningHallActivity.selectedIndex = 0;
		intent.setClass(hall, DiningShopCarActivity.class);
		// Request code 1 identifies this launch when the cart screen's result comes back.
		hall.startActivityForResult(intent, 1);
	}

	@Override
	public void onClick(View v) {
		// The prompt appears only when all three conditions hold: a default shop exists, its id
		// differs from this hall's company id, and the fragment cart is not empty. For example,
		// default id 3, hall id 5 and two cart items show the prompt.
		if ((HS114_PApplication.defaultCompany != null)
				&& (HS114_PApplication.defaultCompany.getId() != hall.company
						.getId())
				&& (DiningHallFragment.cartItems.size() > 0)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(hall);
			builder.setMessage("您选择了新的食堂,之前的食品会清空，是否确认？");
			// The confirm label sits on the negative button and the cancel label on the positive
			// one; confirm clears the order list and then opens the cart.
			builder.setNegativeButton("确认", new ConfirmClearDialogListener(this));
			builder.setPositiveButton("取消", new CancelClearDialogListener(this));
			builder.show();
		} else {
			openShopCar();
		}
	}
}
