/*
 * Captures the generic type LinkedList<OrderModel> in its superclass, so Gson can read the full
 * element type through getType.
 */
package com.hs114.order.myorders;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.OrderModel;

import java.util.LinkedList;

class OrderListTypeToken extends TypeToken<LinkedList<OrderModel>>{
	
	final OrderListTask request;
	
	OrderListTypeToken(OrderListTask request) {
		this.request=request;
	}

}
