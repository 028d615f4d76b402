/*
 * Click handler that removes the layout's child at index 1. For order types 1, 2 or 7 it asks the
 * activity to request the order detail by id, and for any other type it only shows a toast.
 */
package com.hs114.cookie.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lannevio.hs114_p.util.DisplayUtils;

/**
 * 退单申请
 *
 */
class CancelOrderPromptListener implements View.OnClickListener {

	final CookieOrderInfoActivity activity;
	private final RelativeLayout layout;

	CancelOrderPromptListener(CookieOrderInfoActivity c,RelativeLayout layout) {
		this.activity = c;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.removeViewAt(1);
		if (activity.order.getOrdertype() == 1
				|| activity.order.getOrdertype() == 2 || activity.order.getOrdertype() == 7) {
			activity.requestOrderDetail(activity.order.getId() + "");
		} else {
			DisplayUtils.showToast("抱歉，当前订单不能退单！");
		}
	}

}
