/*
 * Shows one canteen dish's details and lets the user put it in the shared cart. onCreate reads the
 * dish and canteen from the launching intent. initViews then fills in the name and prices, builds
 * one image page and indicator dot per image URL, and starts a background auto-scroll thread.
 * addToCart and onClick append ShopCarModel entries to the static HS114_PApplication.orderList.
 * updateBuyButton recomputes the cart button's label and enabled state from that list plus the
 * selected, remaining and addedFromCart fields. A result from the cart screen either closes this
 * screen in a chain or switches the button into its finished mode.
 */
package com.lannevio.diningroom.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.model.ShopCarModel;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DiningShopIntroduceActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Pages for the image pager, one per image URL; the list stays empty when the dish has no
	 * image list.
	 */
	ArrayList<View> pageViews;
	/**
	 * Indicator dots, index-aligned with pageViews; null when the dish has no image list.
	 */
	ImageView[] dots;
	private ViewGroup dotContainer;
	private View[] itemViews;
	private ImageView imageView;
	private ImageView dot;
	private TextView nameView;
	/** 爱生活和原价 */
	private TextView aiPriceView, originalPriceView;
	/** 加  减 */
	private Button firstButton, secondButton;
	/** 数量 */
	TextView priceView;
	private Button cartButton;
	private Button addButton;
	private double shopPrice;
	TextView detailView;

	/** 商品 */
	SmallSSFragmentPriceModel shopItem;
	ViewPager viewPager;
	/** 页编号 */
	AtomicInteger pageIndex = new AtomicInteger(0);
	/**
	 * Both flags start true and are set false only in onDestroy.
	 */
	boolean running = true;
	boolean autoScrolling = true;
	/** 爱生活价 */
	private double aiPrice;
	private double originalPrice;
	/** 商品图片地址 */
	private List<String> imageUrls;
	int quantity;
	/** 公司 */
	private ComplanyModel company;
	/** 餐厅id */
	private int canteenId;
	private int entryType;
	private HS114_PApplication app;
	private boolean addedFromCart = false;
	/**
	 * Amount still missing before the selection can be completed; addToCart lowers it and clamps
	 * it at zero.
	 */
	private double remaining = 0;
	/** 累加 */
	private double accumulated = 0;
	/**
	 * Price added to accumulated and taken off remaining on each addToCart call.
	 */
	double unitPrice;
	/**
	 * Read by updateBuyButton, where it must be positive for the finished-from-cart state to
	 * enable the button.
	 */
	int selectedCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dining_hall_shop_introduce);
		Intent i = getIntent();
		shopItem = (SmallSSFragmentPriceModel) i.getSerializableExtra("good");
		// Missing extras fall back to type 1 and canteen id -1; the canteen id is passed on
		// unchanged to the cart screen.
		entryType = i.getIntExtra("type", 1);
		canteenId = i.getIntExtra("cid", -1);
		company = (ComplanyModel) i.getSerializableExtra("cm");
		// Finishing before any view work means every other method may assume shopItem and company
		// are non-null.
		if (shopItem == null) {
			this.finish();
			return;
		}
		if (company == null) {
			this.finish();
			return;
		}
		app = (HS114_PApplication) getApplication();
		// initViews must run after the null checks because it dereferences shopItem on its first
		// pass.
		initViews();
		initActionBar();
	}

	/** 初始化窗体组件 */
	private void initViews() {
		nameView = (TextView) findViewById(R.id.dining_shop_introduce_name);

		aiPriceView = (TextView) findViewById(R.id.dining_shop_introduce_aishenghuo);
		originalPriceView = (TextView) findViewById(R.id.dining_shop_introduce_original_price);
		firstButton = (Button) this
				.findViewById(R.id.dining_shop_introduce_first_button);
		secondButton = (Button) this
				.findViewById(R.id.dining_shop_introduce_second_button);
		priceView = (TextView) this
				.findViewById(R.id.dining_shop_introduce_center);
		addButton = (Button) findViewById(R.id.dining_shop_introduce_add_button);
		detailView = (TextView) findViewById(R.id.dining_shop_introduce_detail_show);
		cartButton = (Button) findViewById(R.id.dining_shop_introduce_last_button);
		addButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		// Runs before any price is read, so it sees the default zero remaining and unitPrice; only
		// the cart list and flags decide the first label.
		updateBuyButton();
		nameView.setText(shopItem.getName());
		this.originalPrice = shopItem.getYprice();
		this.aiPrice = shopItem.getIprice();
		// shopPrice starts as the discounted price and is what addToCart stores as the cart
		// entry's mPrice.
		this.shopPrice = shopItem.getIprice();
		aiPriceView.setText("爱生活价:" + shopItem.getIprice() + "元");
		originalPriceView.setText("原价:" + shopItem.getYprice() + "元");
		// Strikes through the original price to set it off from the discounted one.
		originalPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// 设置第一个按钮 加的操作
		firstButton.setOnClickListener(addClickListener);
		secondButton.setOnClickListener(buyClickListener);

		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		imageUrls = shopItem.getListimg();
		// Without an image list no pager, dots or auto-scroll thread are created, and viewPager
		// and dots stay null.
		if (imageUrls != null) {
			itemViews = new View[imageUrls.size()];
			for (int i = 0; i < imageUrls.size(); i++) {
				itemViews[i] = inflater
						.inflate(R.layout.home_fragment_diningroom_item, null);
				imageView = (ImageView) itemViews[i]
						.findViewById(R.id.dining_room_imageview);
				// Each image path is relative and gets the server base prefixed before loading.
				ImageLoaderUtils.displayImage(imageView, "http://203.0.113.10:8099/" + imageUrls.get(i));
				pageViews.add(itemViews[i]);
			}
			dots = new ImageView[imageUrls.size()];
			dotContainer = (ViewGroup) findViewById(R.id.dotContainer);
			viewPager = (ViewPager) findViewById(R.id.viewPager);
			// 加入点
			for (int i = 0; i < imageUrls.size(); i++) {
				dot = new ImageView(this);
				// Dot size and margins are raw pixels, since LayoutParams take pixel values, so
				// the dots look smaller on denser screens.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						10, 10);
				params.setMargins(5, 0, 5, 5);
				dot.setLayoutParams(params);
				dots[i] = dot;
				// Only the first dot starts in the highlighted drawable, matching the pager's
				// initial page 0.
				if (i == 0) 
				{
					dots[i].setImageResource(R.drawable.huodong1);// 设置看到第一个色
				} 
				else 
				{
					dots[i].setImageResource(R.drawable.huodong2);// 没看到的色
				}
				dotContainer.addView(dots[i]);
			}
			// 设置适配器
			viewPager.setAdapter(new ShopIntroPagerAdapter(this));
			viewPager.setOnPageChangeListener(new PageIndicatorListener(this));
			viewPager.setOnTouchListener(new ShopIntroTouchListener(this));
			// Started only after the adapter and listeners are attached.
			new Thread(new AutoScrollRunnable(this)).start();
		}
	}

	/**
	 * Branches in priority order. A non-empty shared cart always wins, with an enabled go-to-cart
	 * button. After a cart-screen result (addedFromCart) the button says done and is enabled only
	 * when selectedCount > 0 and selected. If remaining exceeds unitPrice it is disabled and shows
	 * the shortfall. Otherwise it says done and is enabled only when selected.
	 */
	final void updateBuyButton() {
		if (HS114_PApplication.orderList.size() > 0) {
			cartButton.setText("去购物车");
			cartButton.setEnabled(true);
			cartButton.setBackgroundResource(R.drawable.red_button_background);
		} else if (addedFromCart) {
			if (selectedCount > 0 && selected) {
				cartButton.setEnabled(true);
				cartButton.setBackgroundResource(R.drawable.red_button_background);
			} else {
				cartButton.setEnabled(false);
				cartButton.setBackgroundResource(R.drawable.gray_background);
			}
			cartButton.setText("选择完成");
		} else if (remaining > unitPrice) {
			cartButton.setEnabled(false);
			// Shows the gap with one decimal, e.g. remaining 12.5 and unitPrice 8 give a 4.5
			// label.
			DecimalFormat df = new DecimalFormat("########0.0");
			cartButton.setText("还差" + df.format(remaining - unitPrice) + "元");
			cartButton.setBackgroundResource(R.drawable.gray_background);
		} else {
			if (selected) {
				cartButton.setEnabled(true);
				cartButton.setBackgroundResource(R.drawable.red_button_background);
			} else {
				cartButton.setEnabled(false);
				cartButton.setBackgroundResource(R.drawable.gray_background);
			}
			cartButton.setText("选择完成");
		}
	}
	/**
	 * addToCart sets this true only for the duration of its updateBuyButton call, and onStop
	 * resets it, so outside those moments it is false.
	 */
	private boolean selected;
	View.OnClickListener addClickListener = new ShopIntroIncreaseListener(this);
	View.OnClickListener buyClickListener = new ShopIntroDecreaseListener(this);
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new ShopIntroPageHandler(this);

	/**
	 * Moves pageIndex to the next image with wrap-around; e.g. with 3 images, index 2 becomes 3,
	 * exceeds 2 and drops back to 0. It then blocks the calling thread for two seconds, so it must
	 * not run on the main thread.
	 */
	final void autoSwitchPage() {
		pageIndex.incrementAndGet();
		if (pageIndex.get() > imageUrls.size() - 1) {
			pageIndex.getAndAdd(-imageUrls.size());
		}	
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			// On interrupt the sleep ends early and the method returns normally.
			e.printStackTrace();
		}
	}

	/**
	 * Marks this canteen as the cart's company, updates the running totals and the button, then
	 * appends a new ShopCarModel to the shared cart; repeated calls add separate entries rather
	 * than merging.
	 */
	final void addToCart() {
		HS114_PApplication.defaultCompany = company;
		selected = true;
		accumulated += unitPrice;
		remaining -= unitPrice;
		// remaining never goes negative: with remaining 5 and unitPrice 8 it becomes -3 and is
		// clamped to 0.
		if (remaining < 0) {
			remaining = 0;
		}
		// Below the company's feedfreight minimum the selection does not count; e.g. a minimum of
		// 20 with accumulated 15 leaves the done button disabled.
		if (accumulated < company.getFeedfreight()) {
			selected = false;
		}
		// The button is refreshed before the new entry is added, so this call still sees the list
		// size from before the add.
		updateBuyButton();
		// selected only lives for the refresh above, so later updateBuyButton calls treat the item
		// as not selected.
		selected = false;
		ShopCarModel cartModel = new ShopCarModel();
		cartModel.setId(shopItem.getId());
		cartModel.setyPrice(originalPrice);
		cartModel.setiPrice(aiPrice);
		// mPrice is the discounted price captured in initViews.
		cartModel.setmPrice(shopPrice);
		cartModel.setmConsumes("月售:" + shopItem.getSold());
		cartModel.setmShops(shopItem.getNum());
		cartModel.setmImagePath(shopItem.getImgurl());
		cartModel.setmShopName(shopItem.getName());
		// orderList is static on the application class, so the entry outlives this screen and is
		// shared with the other screens; the order screen clears it after submitting.
		HS114_PApplication.orderList.add(cartModel);
		DisplayUtils.showToast("已经加入购物车,您可以点击返回继续购物或点击选择完成进入购物车！");
	}

	/**
	 * A result with success "y" and RESULT_OK is passed up unchanged and this screen closes, so a
	 * completed order unwinds the whole chain. Request 1 with result code 100 instead switches the
	 * button into its finished-from-cart mode. A null data intent is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String success = data.getStringExtra("success");
			if (resultCode == Activity.RESULT_OK && "y".equals(success)) {
				Intent intent = new Intent();
				intent.putExtra("success", "y");
				setResult(Activity.RESULT_OK, intent);
				this.finish();
			} else if (requestCode == 1 && resultCode == 100) {
				addedFromCart = true;
				updateBuyButton();
			}
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
			case R.id.dining_shop_introduce_add_button:
				// Adding requires a positive getNum() on the dish; otherwise a toast asks the user
				// to pick a quantity.
				if (shopItem != null && shopItem.getNum() > 0) {
					// A cart tied to another canteen (different company id) needs confirmation
					// first, and the dialog warns that the earlier items will be cleared. With no
					// cart company, or the same one, the item is added at once.
					if (HS114_PApplication.defaultCompany != null
							&& HS114_PApplication.defaultCompany.getId() != company
									.getId()) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this);
						builder.setMessage("您选择了新的食堂,之前的食品会清空，是否确认？");
						builder.setNegativeButton("取消",
								new EmptyDialogListener(this));
						builder.setPositiveButton("确认",
								new ClearCartDialogListener(this));
						builder.show();
					} else
						addToCart();
				} else {
					DisplayUtils.showToast("您还未添加商品数量,如不需购买,请点击返回!");
				}
				break;
			case R.id.dining_shop_introduce_last_button:
				String bText = cartButton.getText().toString();
				// The action is chosen by the button's current label, so the disabled shortfall
				// label never opens the cart.
				if ("选择完成".equals(bText) || "去购物车".equals(bText)) {
					Intent liaoIntent = new Intent(this,
							DiningShopCarActivity.class);
					liaoIntent.putExtra("cid", canteenId);
					liaoIntent.putExtra("type", 1);
					liaoIntent.putExtra("cm", company);
					// Request code 1 is what onActivityResult checks for the result-code-100 case.
					this.startActivityForResult(liaoIntent, 1);
				}
				break;
			default:
				break;
		}
	}

	private void initActionBar() {
		actionBar = (ActionBar) this
				.findViewById(R.id.dining_shop_introduce_action_bar_root);
		actionBar.setTitle("商品详情");
		actionBar.setLeftIconAction(R.drawable.nav_btn_back_selector,
				new ShopIntroBackListener(this));
		actionBar.hideRightActions();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		running = false;
		autoScrolling = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing these returns the button to the shortfall or plain mode when the user comes
		// back, unless the shared cart is non-empty or a new cart result or add sets them again.
		addedFromCart = false;
		selected = false;
	}
}
