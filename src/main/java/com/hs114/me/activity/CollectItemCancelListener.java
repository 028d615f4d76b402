/*
 * Cancel-button handler for one favourite row; it turns the model's expansion3 value into a string
 * and passes it to the activity's cancelCollect.
 */
package com.hs114.me.activity;

import android.view.View;

import com.lannevio.hs114_p.model.ServiceModel;

class CollectItemCancelListener implements View.OnClickListener {
    private final ServiceModel serviceModel;
    final CollectAdapter adapter;

    CollectItemCancelListener(CollectAdapter adapter, ServiceModel serviceModel) {
        this.adapter = adapter;
        this.serviceModel = serviceModel;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.cancelCollect(serviceModel.getExpansion3() + "");
    }
}
