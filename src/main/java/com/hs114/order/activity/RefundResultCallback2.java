/*
 * Handles the refund request reply, which is a MessageModel. On the first result-code branch, its
 * message field is itself a JSON array of orders, parsed through OrderListTypeToken2.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.DisplayUtils;

import java.util.List;

/**
 * 退单请求返回
 */
public class RefundResultCallback2 extends RequestTask {
    final OrderInfoActivity orderActivity;

    protected RefundResultCallback2(final OrderInfoActivity activity, final Bundle parameters, final boolean showDialog, final String url) {
        super(parameters, showDialog, url);
        orderActivity = activity;
    }

    @Override
    protected void onResult(final String s) {
        final MessageModel messageModel = new Gson().fromJson(s, MessageModel.class);
        if (messageModel.getResultCode().equals("")) {
            final String message = messageModel.getMessage();
            // The message string is parsed a second time because it holds nested JSON text rather
            // than an object.
            final List<OrderModel> list = new Gson().fromJson(message, new OrderListTypeToken2(this).getType());
            // Only the first order is checked: ordertype 5 shows the refund-success toast, and for
            // example ordertype 1 shows the other toast.
            if (((OrderModel) list.get(0)).getOrdertype() == 5) {
                DisplayUtils.showToast("已成功退单！！");
            } else {
                DisplayUtils.showToast("");
            }
        } else {
            if (messageModel.getResultCode().equals("")) {
                DisplayUtils.showToast("抱歉,您已被禁用此功能");
            } else {
                DisplayUtils.showToast("");
            }
        }
    }
}
