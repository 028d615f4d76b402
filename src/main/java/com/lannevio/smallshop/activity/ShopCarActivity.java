/*
 * Shows the cart and its totals before checkout. onCreate reads the chosen goods, type and company
 * from the launching Intent. loadCartData then takes the application-wide cart list, merges the
 * chosen goods into it and counts the units. initViews binds the list through CartAdapter and
 * computes the totals. refreshTotals adds the company's freight whenever the goods total is under
 * its threshold, and the checkout button hands the cart, totals and freight to
 * SmallShopOrderActivity, whose success result is forwarded to this activity's caller.
 */
package com.lannevio.smallshop.activity;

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

public class ShopCarActivity extends BaseActivity implements View.OnClickListener {

	private ListView cartList;
	CartAdapter cartAdapter;

	/**
	 * The same object as HS114_PApplication.shopCarList, cast and not copied, so every change made
	 * here is visible wherever that shared cart is read.
	 */
	ArrayList<ShopCarModel> cartItems;

	private TextView totalView;
	Button checkoutButton;

	private HS114_PApplication app;

	private List<SmallSSFragmentPriceModel> chosenGoods;

	private int companyId;
	private ComplanyModel company;
	/**
	 * Goods total below which freight is charged, taken from the company's getFeedfreight.
	 */
	private double freightThreshold;
	private double freight;
	private boolean needsMail;
	private TextView freightView;

	private int type;
	private double totalPrice;
	/**
	 * Unit count set by sumTotalCount; checkout is refused while it is 0 or less.
	 */
	int totalCount;

	/**
	 * Handed to CartAdapter in this order as its three row click handlers.
	 */
	View.OnClickListener onCountClick = new SelectToggleListener(this);
	View.OnClickListener onDeleteClick = new DecreaseCountListener(this);
	View.OnClickListener onSelectClick = new IncreaseCountListener(this);

	// ---------------Private Functions---------------
	// 加入(购物车)
	private void moveChosenGoodsToCart() {
		if (chosenGoods != null && chosenGoods.size() > 0) {
			for (SmallSSFragmentPriceModel gs : chosenGoods) {
				// Each chosen item becomes a cart entry that starts unselected (isSelect 0) and
				// carries its sales count, image, prices, name and quantity.
				ShopCarModel sm = new ShopCarModel();
				sm.setId(gs.getId());
				sm.setIsSelect(0);
				sm.setmConsumes("销量:" + gs.getSold());
				sm.setmImagePath(gs.getImgurl());
				sm.setyPrice(gs.getYprice());

				// The cart price follows the item's own type: 1 takes Iprice, 2 takes Mprice, and
				// any other type leaves the entry's default price.
				switch (gs.getType()) {
				case 1:
					sm.setiPrice(gs.getIprice());
					break;
				case 2:
					sm.setiPrice(gs.getMprice());
					break;
				}

				sm.setmShopName(gs.getName());
				sm.setmShops(gs.getNum());
				// the same goods at the same price are merged into one cart entry
				boolean isInCart = false;
				for (ShopCarModel model : cartItems) {
					// Matching entries merge quantities. If the cart holds id 7 at price 4.5 with
					// 2 units and 3 more arrive, that entry becomes 5 and no row is added. The
					// same id at another price becomes its own row.
					if (model.getId() == sm.getId()
							&& model.getiPrice() == sm.getiPrice()) {
						model.setmShops(model.getmShops() + sm.getmShops());
						isInCart = true;
						break;
					}
				}

				if (!isInCart)
					cartItems.add(sm);
			}
			// Emptied once merged, so a later call adds nothing more from it.
			chosenGoods.clear();
		}
	}

	boolean hasSelectedItems(ArrayList<ShopCarModel> cars) {
		// True as soon as one entry has a non-zero isSelect; false for an empty list.
		boolean hasSelectedItem = false;
		for (ShopCarModel model : cars) {
			if (model.getIsSelect() != 0) {
				hasSelectedItem = true;
				break;
			}
		}
		return hasSelectedItem;
	}

	private void sumTotalCount() {
		// Adds onto the current totalCount without resetting it, so the result is the cart's unit
		// count only when totalCount starts at 0.
		for (ShopCarModel m : cartItems) {
			totalCount += m.getmShops();
		}
	}

	final void refreshTotals() {
		// Recomputed from scratch as price times quantity over the whole cart. For example,
		// entries 2 × 5.0 and 1 × 8.0 give 18.0. With a threshold of 20 and freight 3, needsMail
		// becomes true and the total 21.0. A sum of 20.0 or more carries no freight.
		totalPrice = 0.0;
		for (ShopCarModel m : cartItems) {
			totalPrice += m.getiPrice() * m.getmShops();
		}

		if (totalPrice < freightThreshold) {
			needsMail = true;
			freight = company.getFreight();
			totalPrice += freight;
		} else {
			needsMail = false;
			freight = 0;
		}

		// One fractional digit and at least one integer digit, so 21 shows as "21.0" and 0.5 as
		// "0.5".
		DecimalFormat df = new DecimalFormat("###########0.0");
		String money = df.format(totalPrice);

		totalView.setText(money + "元");
		freightView.setText("含运费:" + df.format(freight) + "元");
	}

	// ---------------OnCreate & OnDestroy---------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_shop_car);

		Intent dataIntent = getIntent();
		if (dataIntent == null) {
			finish();
		} else {
			chosenGoods = (List<SmallSSFragmentPriceModel>) dataIntent
					.getSerializableExtra("chooseGoods");

			type = dataIntent.getIntExtra("type", 1);
			companyId = dataIntent.getIntExtra("cid", -1);
			company = (ComplanyModel) dataIntent.getSerializableExtra("cm");
			// Without a company there is no freight data, so the screen closes and setup stops
			// before any view is built.
			if (company == null) {
				finish();
				return;
			}

			freightThreshold = company.getFeedfreight();

			app = (HS114_PApplication) getApplication();
		}
		// Must precede initViews, because the adapter and refreshTotals read cartItems.
		loadCartData();
		initViews();
	}

	private void initViews() {

		initActionBar();

		totalView = (TextView) findViewById(R.id.tv_shcs_money);
		freightView = (TextView) findViewById(R.id.tv_shcs_freight);
		checkoutButton = (Button) findViewById(R.id.btn_shcs_order);
		checkoutButton.setOnClickListener(this);
		cartList = (ListView) findViewById(R.id.lv_shcs_shopcar_list);
		cartAdapter = new CartAdapter(this, cartItems, onCountClick,
				onDeleteClick, onSelectClick, type);
		cartList.setAdapter(cartAdapter);

		// Runs after the text views are found, because refreshTotals writes into them.
		refreshTotals();
	}

	private void loadCartData() {
		HS114_PApplication app = (HS114_PApplication) getApplication();
		cartItems = (ArrayList<ShopCarModel>) HS114_PApplication.shopCarList;
		moveChosenGoodsToCart();
		sumTotalCount();
	}

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.actionbar_shop_car);
		actionBar.setTitle("购物车");
		actionBar.setLeftIconAction(R.drawable.actionbar_close_btn,
				new CloseClickListener3(this));
		actionBar.setRightIconAction(R.drawable.icon_delete,
				new DeleteSelectedListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String finish = data.getStringExtra("success");
			// A RESULT_OK with success "y" from the order screen is passed up with the same extra
			// before this screen closes.
			if (resultCode == RESULT_OK && "y".equals(finish)) {
				Intent intent = new Intent();
				intent.putExtra("success", "y");
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_shcs_order:
			// The toast is shown when the cart is missing or empty or totalCount is not positive.
			if (cartItems == null || cartItems.size() == 0 || totalCount <= 0) {
				DisplayUtils.showToast("您还未添加商品,如不需购买,请点击返回!");
				return;
			} else {
				Intent i = new Intent(ShopCarActivity.this,
						SmallShopOrderActivity.class);
				i.putExtra("cm", company);
				i.putExtra("goods", cartItems);
				// These are the values of the last refreshTotals call, and totalPrice already
				// includes freight when needsMail is true.
				i.putExtra("totalPrice", totalPrice);
				i.putExtra("type", type);
				i.putExtra("isMail", needsMail);
				i.putExtra("mailPrice", freight);

				startActivityForResult(i, 1);
			}
			break;
		}
	}
}
