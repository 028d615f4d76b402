/*
 * Parses the reply as a ServiceModel; when parsing succeeds and the id is non-zero, the order info
 * activity shows it alongside the current order.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.ServiceModel;

/**
 * 加载服务人员数据
 */
public class ServiceInfoCallback2 extends RequestTask {
    final OrderInfoActivity orderActivity;

    protected ServiceInfoCallback2(final OrderInfoActivity activity, final Bundle parameters, final boolean showDialog, final String url) {
        super(parameters, showDialog, url);
        orderActivity = activity;
    }

    @Override
    protected void onResult(final String s) {
        final Gson gson = new Gson();
        ServiceModel serviceModel = null;
        // Parse errors are only printed; the finally block then sees a null model and shows
        // nothing.
        try {
            serviceModel = gson.fromJson(s, ServiceModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (serviceModel != null) {
                // A zero id is skipped the same way as a failed parse.
                if (serviceModel.getId() != 0) {
                    orderActivity.showServiceInfo(serviceModel, orderActivity.order);
                }
            }
        }
    }
}
