/*
 * Routes taps on an order row's option button by view id. Most ids open the staff, payment,
 * comment, month-order or small-shop screen for the order, and one only shows a toast. The adapter
 * creates one listener per row with that row's model. Most branches use the orderModel passed to
 * the callback, but the month-order and small-shop branches use the stored model.
 */
package com.hs114.order.myorders;

import android.content.Intent;
import android.view.View;

import com.hs114.order.activity.CommentActivity;
import com.hs114.order.activity.MonthOrderInfoActivity;
import com.hs114.order.activity.PayActivity;
import com.hs114.order.activity.ServicePeopleActivity;
import com.hs114.order.widget.OnOptionSelectedListener;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.database.DbManager;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.smallshop.activity.SmallShopOrderInfoActivity;

class OrderButtonListener implements OnOptionSelectedListener{
	
	final OrderListAdapter adapter;
	private final OrderModel model;
	
	OrderButtonListener(OrderListAdapter adapter,OrderModel model) {
		this.adapter=adapter;
		this.model=model;
	}

	@Override
	public void onOptionSelected(View v, OrderModel orderModel,
			int ordertype, boolean flag) {
		Intent intent;
		// An id that matches no case does nothing.
		switch(v.getId()){
			case R.id.order_common_dot_btn:
				// When flag is true, the order's dot marker is set to type 0 in the database
				// before the staff screen opens; bindOptionButtons shows the dot when the order id
				// is among DbManager's dot ids.
				if(flag){
					DbManager.getInstance().setDotType(0, orderModel.getId()+"");
				}
				intent=new Intent(adapter.fragment.activity,ServicePeopleActivity.class);
				intent.putExtra("orderID", orderModel.getId()+"");
				intent.putExtra("order", orderModel);
				adapter.fragment.startActivity(intent);
			break;
			case R.id.order_common_payment_btn:
				// A price of zero or less means staff have not confirmed a price yet, so a toast
				// is shown instead of opening PayActivity.
				if(orderModel.getPrice()<=0){
					DisplayUtils.showToast("服务人员还未确认价格不能付款，请耐心等待");
				}else{
					intent=new Intent(adapter.fragment.activity,PayActivity.class);
					intent.putExtra("orderID", orderModel.getId()+"");
					intent.putExtra("order", orderModel);
					adapter.fragment.startActivity(intent);
				}
			break;
			case R.id.order_common_comment_btn:
				intent=new Intent(adapter.fragment.activity,CommentActivity.class);
				// Unlike the other branches, this one passes the order id as the raw getId() value
				// rather than a string, and passes the model under the key "om".
				intent.putExtra("orderID", orderModel.getId());
				intent.putExtra("serviceID", orderModel.getSreviceid());
				intent.putExtra("om", orderModel);
				adapter.fragment.startActivity(intent);
			break;
			case R.id.month_order_interview_btn:
				DisplayUtils.showToast("正在等待服务人员确定请稍后");
			break;
			case R.id.month_order_common_comment_btn:
				intent=new Intent(adapter.fragment.activity,MonthOrderInfoActivity.class);
				intent.putExtra("order", this.model);
				adapter.fragment.startActivity(intent);
			break ;
			case R.id.small_common_payment_btn:
				intent=new Intent(adapter.fragment.activity,SmallShopOrderInfoActivity.class);
				intent.putExtra("order", this.model);
				adapter.fragment.startActivity(intent);
			break;
		}
	}

}
