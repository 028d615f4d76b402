/*
 * Gson TypeToken subclass that captures the generic type List<OrderModel>. RefundResultCallback
 * uses it to decode the order list nested inside a reply.
 */
package com.hs114.order.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.OrderModel;

import java.util.List;

class OrderListTypeToken extends TypeToken<List<OrderModel>> {

  final RefundResultCallback owner;

  OrderListTypeToken(RefundResultCallback owner) {
    this.owner = owner;
  }

}
