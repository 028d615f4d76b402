/*
 * Runs the shopping cart for one shop. onCreate reads the newly chosen goods, the order type and
 * the shop from the intent, falling back to the application's default shop. loadCart then merges
 * those goods into the shared order list and counts the items. initViews builds the list adapter
 * and computes the total, the rebate and whether checkout is allowed. The buy button opens the
 * order screen with that data, and a success result from it is relayed to this screen's caller.
 */
package com.lannevio.diningroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.ShopCarModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.smallshop.adapter.CartAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DiningShopCarActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView totalText;
	private TextView discountText;
	Button checkoutButton;
	
	private ListView itemList;
	
	/**
	 * Same object as HS114_PApplication.orderList, so merges and edits here persist in the
	 * application-wide cart.
	 */
	ArrayList<ShopCarModel> cartItems;
	
	
	CartAdapter cartAdapter;
	
	private int shopId;
	private ComplanyModel company;
	
	private List<SmallSSFragmentPriceModel> chosenGoods;
	
	
	private boolean isMail;
	private double mailPrice;
	
	/**
	 * Sum of item quantities, added up by countItems starting from the field default of 0.
	 */
	int totalCount;
	private double totalPrice;
	
	
	private int orderType;
	
	/**
	 * Set by updateTotal; the buy button refuses to order while it is false.
	 */
	private boolean canCheckout;
	
	private double feeFreight;
	
	
	private HS114_PApplication app;


	
	View.OnClickListener plusListener = new ShopCarSelectListener(this);
			
	
	View.OnClickListener minusListener = new ShopCarDecrementListener(this);
	
	View.OnClickListener checkListener = new ShopCarIncrementListener(this);

	
	/**
	 * 待添加物品与购物车物品合并
	 */
	private void mergeGoods() {
		if (chosenGoods == null || chosenGoods.size() <= 0) 
			return;
		
		for (SmallSSFragmentPriceModel model: chosenGoods) {
			ShopCarModel tempModel = new ShopCarModel();
			tempModel.setId(model.getId());
			tempModel.setIsSelect(0);
			tempModel.setmConsumes("月售:" + model.getSold());
			tempModel.setmImagePath(model.getImgurl());
			tempModel.setmPrice(model.getMprice());
			tempModel.setyPrice(model.getYprice());
			tempModel.setiPrice(model.getIprice());
			tempModel.setmShopName(model.getName());
			tempModel.setmShops(model.getNum());
			
			
			boolean isMerged = false;
			for(ShopCarModel item: cartItems) {
				if (item.getId() == tempModel.getId() && item.getiPrice() == tempModel.getiPrice()) {
					isMerged = true;
					item.setmShops(item.getmShops() + tempModel.getmShops());
					break;
				}
			}
			
			if (!isMerged)
				cartItems.add(tempModel);
		}
		// cleared like ShopCarActivity's, so a re-created screen does not merge them again
		chosenGoods.clear();
	}


	

	

	/**
	 * True as soon as any item has a non-zero isSelect; an empty list gives false.
	 */
	boolean hasSelected(ArrayList<ShopCarModel> cmodels) {
		boolean hasSelected = false;
		for (ShopCarModel m : cmodels) {
			if (m.getIsSelect() != 0) {
				hasSelected = true;
				break;
			}
		}
		return hasSelected;
	}


	private void countItems() {
		for(ShopCarModel model : cartItems) {
			totalCount += model.getmShops();
		}
	}



	/**
	 * Sums iPrice times quantity over the cart, then applies a rebate of price2 only when the sum
	 * is strictly above price1. canCheckout is decided before the rebate is taken off. For
	 * example, with price1 30 and price2 5, a sum of 32 shows "27.0元" and the rebate label, while
	 * a sum of exactly 30 shows no rebate.
	 */
	final void updateTotal() {
		totalPrice = 0;
		
		
		for(ShopCarModel model : cartItems) {
			totalPrice += model.getiPrice() * model.getmShops();
		}
		
		// The pattern keeps at least one integer digit and one decimal, so 27 formats as "27.0".
		DecimalFormat df = new DecimalFormat("###########0.0");
		
		// Checkout is allowed once the total reaches the freight threshold minus the rebate, e.g.
		// freight 20, rebate 5 needs at least 15.
		canCheckout = totalPrice >= feeFreight - company.getPrice2();
		if (totalPrice > company.getPrice1()) {
			totalPrice -= company.getPrice2();
			discountText.setText("(返" + df.format(company.getPrice2()) + "元)");
			discountText.setVisibility(View.VISIBLE);
		} else {
			discountText.setVisibility(View.GONE);
		}
		
		
		String price = df.format(totalPrice);
		
		
		
		totalText.setText( price + "元");
		
	}
	
	/**
	 * Must run after loadCart: the adapter receives cartItems, and updateTotal reads both
	 * cartItems and company.
	 */
	private void initViews() {
		initActionBar();
		
		totalText = (TextView) findViewById(R.id.tv_shopping_cart_total);
		discountText = (TextView) findViewById(R.id.tv_shopping_cart_good_total);
		checkoutButton = (Button) findViewById(R.id.btn_shopping_cart_buy);
		
		checkoutButton.setOnClickListener(this);
		
		itemList = (ListView) findViewById(R.id.lv_dining_order_menu_listview);
		cartAdapter = new CartAdapter(this, cartItems,
				this.plusListener, this.minusListener,
				this.checkListener,this.orderType);
		itemList.setAdapter(cartAdapter); 
		
		updateTotal();
	}
	
	/**
	 * Merging comes before counting so that totalCount includes the newly added goods.
	 */
	private void loadCart() {
		cartItems =  (ArrayList<ShopCarModel>) HS114_PApplication.orderList;
		mergeGoods();
		countItems();
	}
	
	
	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.mb_dining_shop_orders);

		actionBar.setTitle("购物车");
		actionBar.setLeftIconAction(R.drawable.common_back, new ShopCarBackListener(this));
		actionBar.setRightIconAction(R.drawable.gouwu_png, new ShopCarDeleteListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		if (data != null) {
			String success = data.getStringExtra("success");
			if (resultCode == RESULT_OK && "y".equals(success)) {
				Intent intent = new Intent();
				intent.putExtra("success", "y");
				DiningShopCarActivity.this.setResult(RESULT_OK, intent);
				DiningShopCarActivity.this.finish();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_shopping_cart_buy:
			// Ordering is blocked when the cart is empty, the item count is zero, or the total is
			// below the freight threshold.
			if (cartItems == null || cartItems.size() <= 0 
			|| totalCount <= 0 || !canCheckout) {
				DisplayUtils.showToast("抱歉,您所选商品没有达到最低起送价,不能下单!");
				return;
			}
			
			
			Intent orderIntent = new Intent(this, DininglShopOrderActivity.class);
			orderIntent.putExtra("cm", company);
			orderIntent.putExtra("goods", cartItems);
			// This is the total after any rebate computed in updateTotal.
			orderIntent.putExtra("totalPrice", totalPrice);
			orderIntent.putExtra("type", orderType);
			orderIntent.putExtra("isMail", isMail);
			orderIntent.putExtra("mailPrice", mailPrice);
			startActivityForResult(orderIntent, 1);
			
			break;
		default:
			break;
		
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dining_shoping_cart_activity);
		
		Intent intent = getIntent();
		app = (HS114_PApplication) getApplication();
		if(intent == null) 
			this.finish();
		else {
			// This may be null, in which case mergeGoods does nothing.
			chosenGoods = (List<SmallSSFragmentPriceModel>) intent.getSerializableExtra("chooseGoods");
			shopId = intent.getIntExtra("cid", -1);
			// The order type defaults to 1 and the shop id to -1 when the extras are absent.
			orderType = intent.getIntExtra("type", 1);
			company = (ComplanyModel) intent.getSerializableExtra("cm");
			if (company == null)
				company = HS114_PApplication.defaultCompany;
			// With no shop from the intent and no default, the screen finishes and returns before
			// loadCart, since the totals need the shop's prices.
			if (company == null) {
				this.finish();
				return;
			}
			// The freight threshold that updateTotal compares the cart total against.
			feeFreight = company.getFeedfreight();
		}
		loadCart();
		initViews();
	}
	
	

}
