/*
 * Click handler that asks, through AuthHelper's call dialog on the order info activity's support
 * fragment manager, whether to phone the service person at the telephone number in the
 * ServiceModel.
 */
package com.hs114.order.activity;

import android.view.View;

import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.AuthHelper;

/**
 * 服务人员电话确定
 */
class ServiceCallConfirmListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    private final ServiceModel service;

    ServiceCallConfirmListener(OrderInfoActivity activity, ServiceModel service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        AuthHelper.showCallDialog(activity.getContext(), activity.getSupportFragmentManager(), service.getTelephone(), "是否联系服务人员？");
    }
}
