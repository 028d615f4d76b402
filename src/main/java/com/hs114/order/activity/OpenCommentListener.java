/*
 * Opens CommentActivity for the current order, passing the service person's id, the order id and
 * the whole order object.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.model.ServiceModel;

/**
 * 发表评论
 */
class OpenCommentListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    private final ServiceModel service;

    OpenCommentListener(OrderInfoActivity activity, ServiceModel service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("serviceID", service.getId());
        intent.putExtra("orderID", activity.order.getId());
        intent.putExtra("om", activity.order);
        // Request code 6 identifies this launch when the result comes back to the order info
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 6);
    }
}
