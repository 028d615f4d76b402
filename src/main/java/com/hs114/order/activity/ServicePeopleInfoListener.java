/*
 * Opens ServicePeopleInfoActivity with the whole ServiceModel as the serviceModel extra, so the
 * model must be Parcelable or Serializable for putExtra to accept it.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.model.ServiceModel;

/**
 * 跳到服务人员详情
 */
class ServicePeopleInfoListener implements View.OnClickListener {
    final OrderInfoActivity activity;
    private final ServiceModel service;

    ServicePeopleInfoListener(OrderInfoActivity activity, ServiceModel service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ServicePeopleInfoActivity.class);
        intent.putExtra("serviceModel", service);
        activity.startActivity(intent);
    }
}
