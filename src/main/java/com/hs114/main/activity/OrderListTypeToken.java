/*
 * Gson type token that lets CancelOrderRequest parse its reply message into a list of OrderModel.
 */
package com.hs114.main.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.OrderModel;

import java.util.List;

class OrderListTypeToken extends TypeToken<List<OrderModel>> {
    final CancelOrderRequest owner;

    OrderListTypeToken(CancelOrderRequest co) {
	this.owner = co;
    }

}
