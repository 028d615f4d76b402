/*
 * Timer task run every three minutes by HS114PService: it broadcasts the order-update action to
 * this app's own package when the correntUserTel preference is non-empty, then always starts a new
 * OrdersReqInfoPop.
 */
package com.lannevio.hs114_p.service;

import android.content.Intent;

import com.hs114.order.activity.task.OrdersReqInfoPop;
import com.hs114.order.myorders.OrderUpdateReceiver;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.util.PreferencesHelper;

import java.util.TimerTask;

class OrderUpdateTask extends TimerTask {
	final HS114PService service;
	OrderUpdateTask(HS114PService service){
		this.service = service;
	}
	@Override
	public void run() {
	   //发送广播	
		if(!"".equals(PreferencesHelper.getVarsPrefs().getString("correntUserTel", ""))){
			// setPackage limits delivery to receivers inside this app's package.
			Intent intent=new Intent().setPackage(HS114_PApplication.getInstance().getPackageName());
			intent.setAction("com.hs114.order.fragment.OrderFragment.UpdateOrderReceiver");
			HS114_PApplication.getInstance().getApplicationContext().sendBroadcast(intent);
		}
		OrdersReqInfoPop ordersReqPop = new OrdersReqInfoPop(service.getApplicationContext());
		ordersReqPop.start();
		
	}
}
