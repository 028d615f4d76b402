/*
 * Callback that a host receives after a cart quantity change, with the new total, the listed items
 * and the cart map.
 */
package com.lannevio.diningroom.cart;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.List;
import java.util.Map;

public interface CartChangeListener {
	
	void onCartChanged(int totalCount,
			List<SmallSSFragmentPriceModel> items,
			Map<String, SmallSSFragmentPriceModel> cartItems);
}
