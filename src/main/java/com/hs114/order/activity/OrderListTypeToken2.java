/*
 * Gson TypeToken subclass whose getType gives List<OrderModel>, so RefundResultCallback2 can parse
 * a JSON order array into typed objects.
 */
package com.hs114.order.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.OrderModel;

import java.util.List;

/**
 * 解析订单列表用的类型
 */
class OrderListTypeToken2 extends TypeToken<List<OrderModel>> {
    final RefundResultCallback2 callback;

    OrderListTypeToken2(RefundResultCallback2 activity) {
        this.callback = activity;
    }
}
