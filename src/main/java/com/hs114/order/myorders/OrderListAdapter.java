/*
 * Builds the rows of the orders list from the fragment's orders field, showing the last element
 * first. Each row is a new OrderOptionsLayout. handleServiceClick chooses the row's option button
 * and its detail screen from the service type id and the order type, and it serves both row
 * binding (from=1) and row taps (from=2). The row title comes from service-name string resources,
 * found by name through reflection on R.string. Every row built is appended to the fragment's
 * layouts list.
 */
package com.hs114.order.myorders;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hs114.cookie.activity.CookieOrderInfoActivity;
import com.hs114.main.activity.LaundryOrderInfoActivity;
import com.hs114.order.activity.MonthOrderInfoActivity;
import com.hs114.order.activity.OrderInfoActivity;
import com.hs114.order.widget.OrderOptionsLayout;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.database.DbManager;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.ResourceStringResolver;
import com.lannevio.smallshop.activity.SmallShopOrderInfoActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter{
	
	final OrderListFragment fragment;
	
	public OrderListAdapter(OrderListFragment fragment) {
		this.fragment=fragment;
	}
	
	/**
	 * With from=1 it binds a button on layout, which must then be non-null. With from=2 it starts
	 * the matching detail activity with the order as the "order" extra, and layout may be null.
	 * Any other from value does nothing.
	 */
	final void handleServiceClick(OrderOptionsLayout layout,final OrderModel om,int servicetype,int from){
		Intent intent=null;
		switch(servicetype){
			case 1410:
			case 1420:
				if(from==1){
					bindOptionButtons(layout,om);
				}else if(from==2){
					intent=new Intent(fragment.activity,CookieOrderInfoActivity.class);
					intent.putExtra("order", om);
					fragment.startActivity(intent);
				}
			break;
			// All service ids from 13 through 10405 fall through to one shared branch; the blank
			// lines only group them.
			case 13:
			case 1060:
			case 10201:
			case 10202:
			case 10203:
			case 10204:
				
			case 10301:
			case 10302:
			case 10303:
			case 10304:
			case 10305:
			case 10306:
				
			case 10401:
			case 10402:
			case 10403:
			case 10405:
				if(from==1){
					// In this group, order type 10 gets only the month-order button, which
					// OrderButtonListener maps to MonthOrderInfoActivity.
					if(om.getOrdertype()==10){
						layout.setButtonListener(R.id.month_order_common_comment_btn);
					}else{
						bindOptionButtons(layout,om);
					}
				}else if(from==2){
					intent=new Intent(fragment.activity,MonthOrderInfoActivity.class);
					intent.putExtra("order", om);
					fragment.startActivity(intent);
				}
			break;
			case 15:
			case 16:
				if(from==1){
					// For these service types, order types 7 and 8 get the small-shop button in
					// place of the generic one.
					if(om.getOrdertype()==7||om.getOrdertype()==8){
						layout.setButtonListener(R.id.small_common_payment_btn);
					}else{
						bindOptionButtons(layout,om);
					}
				}else if(from==2){
					intent=new Intent(fragment.activity,SmallShopOrderInfoActivity.class);
					intent.putExtra("order", om);
					fragment.startActivity(intent);
				}
			break;
			case 11:
				if(from==1){
					bindOptionButtons(layout, om);
				}else if(from==2){
					intent=new Intent(fragment.activity,LaundryOrderInfoActivity.class);
					intent.putExtra("order", om);
					fragment.startActivity(intent);
				}
			break;
			// Any unlisted service type, such as 12, uses the generic button binding and
			// OrderInfoActivity.
			default:
				if(from==1){
					bindOptionButtons(layout, om);
				}else if(from==2){
					intent=new Intent(fragment.activity,OrderInfoActivity.class);
					intent.putExtra("order", om);
					fragment.startActivity(intent);
				}
		}
	}
	
	/**
	 * Sets one option button per order type. Types not listed here, such as 10, get no button from
	 * this method.
	 */
	private void bindOptionButtons(OrderOptionsLayout optionsLayout,OrderModel om){
		if(om.getOrdertype()==1){
			optionsLayout.setButtonListener(R.id.order_common_dot_btn);
			List<String> dotIds=new ArrayList<String>();
			dotIds=DbManager.getInstance().getDotIds();
			// Compares each stored dot id with the order id as a string. The dot is shown once and
			// the loop stops at the first match.
			for(int i=0;i<dotIds.size();i++){
				if(dotIds.get(i).equals(om.getId()+"")){
					optionsLayout.showDot();
					break;
				}
			}
		}else if(om.getOrdertype()==7){
			optionsLayout.setButtonListener(R.id.order_options_ongoing);
		}else if(om.getOrdertype()==4){
			optionsLayout.setButtonListener(R.id.order_options_apply);
		}else if(om.getOrdertype()==2){
			optionsLayout.setButtonListener(R.id.order_common_payment_btn);
		}else if(om.getOrdertype()==3){
			optionsLayout.setButtonListener(R.id.order_common_comment_btn);
		}else if(om.getOrdertype()==8){
			optionsLayout.setButtonListener(R.id.month_order_interview_btn);
		}else if(om.getOrdertype()==11){
			optionsLayout.setButtonListener(R.id.order_options_apply);
		}else if(om.getOrdertype()==5){
			optionsLayout.setButtonListener(R.id.order_options_cancel);
		}else if(om.getOrdertype()==6){
			optionsLayout.setButtonListener(R.id.order_options_completeService);
		}else if(om.getOrdertype()==9){
			optionsLayout.setButtonListener(R.id.order_options_againOrder);
		}
	}

	@Override
	public int getCount() {
		int count=0;
		// A null orders list, as before the first load, gives zero rows.
		if(fragment.orders==null){
			return count;
		}
		return fragment.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; every call builds a new layout.
		OrderOptionsLayout optionsLayout=new OrderOptionsLayout(fragment.activity);
		// Rows are read in reverse order. With 5 orders, position 0 shows index 4 and position 4
		// shows index 0.
		OrderModel om=fragment.orders.get(fragment.orders.size()-1-position);
		handleServiceClick(optionsLayout, om, om.getServicetypeid(), 1);
		int servicetypeId=om.getServicetypeid();
		
		// The key is the first six characters of "code" plus the id. For example, 10201 gives
		// "code10201" and key "code10". Two-digit ids such as 13 give "code13", which is not
		// longer than 6, so key stays null and no category prefix is added.
		StringBuffer sb=new StringBuffer("code"+servicetypeId);
		String key=null;
		if(sb.length()>6){
			key=sb.substring(0, 6);
		}
		String servicename=om.getExpansion3();
		// A non-empty expansion3 text from the order is used as the name. Only when it is null or
		// empty is the name resolved from the full "code..." resource name.
		if(servicename==null||"".equals(servicename)){
			servicename=ResourceStringResolver.getStringResourceByName(sb.toString(),fragment.getResources());
		}
		Field f;
		try {
			if(key!=null){
				// Reads the int id of the R.string field named by key and prefixes its text,
				// giving "category>name". A missing field or resource is caught and logged, and
				// servicename keeps no prefix.
				f = R.string.class.getDeclaredField(key);
				servicename=fragment.getResources().getString(f.getInt(R.string.class))+">"+servicename;
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		
		// Appending "" turns a null servicename into the text "null".
		optionsLayout.setType(servicename+"");
		optionsLayout.setTime("下单时间:"+DateUtil.formatChineseDate(om.getOrdertime()));
		optionsLayout.setOrderModel(om);
		// Both listeners carry this row's model. They are attached after handleServiceClick has
		// chosen the visible button.
		optionsLayout.setOnClickListener(new OrderItemClickListener(this, om));
		optionsLayout.setButtonListener(new OrderButtonListener(this, om));
		
		// The layouts list grows by one on every getView call; onCreateView replaces it with a new
		// list.
		fragment.layouts.add(optionsLayout);
		return optionsLayout;
	}

}
