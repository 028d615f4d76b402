/*
 * Row click handler that opens ServicePeopleInfoActivity for the tapped favourite, passing the
 * whole ServiceModel under the "serviceModel" extra.
 */
package com.hs114.me.activity;

import android.content.Intent;
import android.view.View;

import com.hs114.order.activity.ServicePeopleInfoActivity;
import com.lannevio.hs114_p.model.ServiceModel;

class CollectItemClickListener implements View.OnClickListener {
    private final ServiceModel serviceModel;
    final CollectAdapter adapter;

    CollectItemClickListener(CollectAdapter adapter, ServiceModel serviceModel) {
        this.adapter = adapter;
        this.serviceModel = serviceModel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ServicePeopleInfoActivity.class);
        // Putting the model in an Intent needs ServiceModel to be Serializable or Parcelable, and
        // the receiving activity must read it with the same key.
        intent.putExtra("serviceModel", serviceModel);
        adapter.activity.startActivity(intent);
    }
}
