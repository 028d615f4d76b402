/*
 * Shows one product's detail page and adds the product to the shared cart list. The page has the
 * name, two prices chosen by type, an image banner with dot indicators and auto-play, and quantity
 * buttons. onCreate reads the product, type, company id and company from the intent and closes if
 * there is no product; otherwise it builds the views, then the action bar. A background
 * AutoPlayRunnable and PageSwitchHandler are handed this activity for the banner, and onDestroy
 * sets the package-visible running and autoScrolling flags to false. Buying while the cart belongs
 * to another store first asks to clear it. A success result from the cart closes this screen too.
 */
package com.lannevio.smallshop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopIntroduceActivity extends BaseActivity implements
		OnClickListener {

	private Button purchaseButton;

	// 当前展示位置
	AtomicInteger currentPage = new AtomicInteger(0);
	// 定义页面展示盛装容器
	ArrayList<View> pageViews;
	// 传递过来的商品对象
	SmallSSFragmentPriceModel goods;
	// 轮播控件
	ViewPager bannerPager;
	// 是否在运行
	boolean running = true;
	/**
	 * Set to false together with running in onDestroy.
	 */
	boolean autoScrolling = true;
	//  商品图片地址集合
	private List<String> imageUrls;
	//  根据展示的图片集合确定小白点的数量
	ImageView[] dots;
	private View[] imageViews;
	private ImageView bannerImage;
	private ViewGroup dotContainer;
	private ImageView dotView;
	/**
	 * Attached to the decrement button in initViews.
	 */
	OnClickListener firstClickListener = new MinusCartClickListener(this);

	/**
	 * Attached to the increment button in initViews.
	 */
	OnClickListener secondClickListener = new AddCartClickListener(this);

	private TextView nameText;
	private TextView originalPriceText;
	private TextView lifePriceText;
	private Button firstButton;
	private Button secondButton;
	TextView countText;
	TextView soldText;
	// 传递过来的公司id
	private int companyId;
	// 传递过来的公司对象
	private ComplanyModel company;

	private Button cartButton;
	private int type;
	/**
	 * Together with iPrice and mPrice, set by the type switch in initViews and copied into the
	 * cart entry by addToCart.
	 */
	private double yPrice;
	private double iPrice;
	private double mPrice;
	int position;
	private HS114_PApplication app;

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.cs_intro_actionbar);
		actionBar.setTitle("商品详情");
		actionBar.setLeftIconAction(R.drawable.icon_close,
				new FinishClickListener(this));
		actionBar.hideRightActions();
	}

	private void initViews() {

		nameText = (TextView) findViewById(R.id.cs_intro_goods_count);
		originalPriceText = (TextView) findViewById(R.id.cs_intro_ori_price);
		lifePriceText = (TextView) findViewById(R.id.cs_intro_life_price);
		firstButton = (Button) findViewById(R.id.cs_intro_dec_btn);
		secondButton = (Button) findViewById(R.id.cs_intro_inc_btn);
		countText = (TextView) findViewById(R.id.cs_intro_add_shops);
		purchaseButton = (Button) findViewById(R.id.cs_intro_commit_btn);
		soldText = (TextView) findViewById(R.id.cs_intro_yue_consume);
		cartButton = (Button) findViewById(R.id.cs_intro_check_cart_btn);
		purchaseButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		// goods is non-null here because onCreate returns before initViews when it is missing.
		nameText.setText(goods.getName());
		// Type 1 stores Yprice, Iprice, Iprice; type 2 stores Iprice, Mprice, Mprice (the cart charges
		// the second). For example, type 2 with Iprice 10 and Mprice 8 stores 10, 8, 8.
		switch (type) {
		// Types other than 1 and 2 match neither case, which leaves all three prices at 0 and the
		// price texts as laid out.
		case 1:
			// 新品推荐
			yPrice = goods.getYprice();
			iPrice = goods.getIprice();
			mPrice = goods.getIprice();
			
			originalPriceText.setText("原价:" + goods.getYprice() + "元");
			// Strikes through the higher price; setPaintFlags replaces the view's other paint
			// flags with this one.
			originalPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			lifePriceText.setText("爱生活价:" + goods.getIprice() + "元");
			break;
		case 2:
			yPrice = goods.getIprice();
			iPrice = goods.getMprice();
			mPrice = goods.getMprice();
			// 今日秒杀
			originalPriceText.setText("爱生活价:" + goods.getIprice() + "元");
			originalPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			lifePriceText.setText("秒杀价:" + goods.getMprice() + "元");
			break;
		}
		// 设置点击事件的监听器
		firstButton.setOnClickListener(firstClickListener);
		secondButton.setOnClickListener(secondClickListener);
		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		// With no image list, the pages, dots, pager setup and auto-play thread are all skipped.
		imageUrls = goods.getListimg();
		if (imageUrls != null) {
			imageViews = new View[imageUrls.size()];
			for (int i = 0; i < imageUrls.size(); i++) {
				// 定义图片对象
				imageViews[i] = inflater.inflate(
						R.layout.activity_goods_image, null);
				bannerImage = (ImageView) imageViews[i]
						.findViewById(R.id.goods_image);
				// Each image path from getListimg is appended to a fixed server root.
				ImageLoaderUtils.displayImage(bannerImage, "http://203.0.113.10:8099/"
						+ imageUrls.get(i));
				pageViews.add(imageViews[i]);
			}

			// 设置轮播的小白点
			dots = new ImageView[imageUrls.size()];
			dotContainer = (ViewGroup) findViewById(R.id.cs_shop_banner_group);
			// 获得广告条，并将前面一排的小白点添加上(设置选中为哪一个)
			bannerPager = (ViewPager) findViewById(R.id.cs_intro_banner_viewpager);
			for (int i = 0; i < imageUrls.size(); i++) {
				dotView = new ImageView(this);
				// The int constructor takes raw pixels, so the 10 by 10 size and the margins do
				// not scale with screen density.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						10, 10);
				params.setMargins(5, 0, 5, 5);
				dotView.setLayoutParams(params);
				dots[i] = dotView;
				if (i == 0) {
					dots[i].setImageResource(R.drawable.ic_points_enable);
				} else {
					dots[i].setImageResource(R.drawable.ic_points_disable);
				}
				dotContainer.addView(dots[i]);
			}
			// The adapter is set after pageViews is full.
			bannerPager.setAdapter(new ImagePagerAdapter(this));
			bannerPager.setOnPageChangeListener(new PageIndicatorListener(this));
			bannerPager.setOnTouchListener(new ScrollPauseTouchListener(this));
			// A new auto-play thread starts on each initViews call, and initViews runs only from
			// onCreate.
			new Thread(new AutoPlayRunnable(this)).start();
		}
	}

	@SuppressLint("HandlerLeak")
	Handler autoScrollHandler = new PageSwitchHandler(this);

	/**
	 * 实现自动滑动 image滑掉一副设置下一副
	 */
	final void autoScroll() {

		// Advances and wraps. With 3 images, page 2 goes to 3, which is greater than 2, so 3 is
		// added to -3 and the page becomes 0.
		currentPage.incrementAndGet();
		if (currentPage.get() > imageUrls.size() - 1) {
			currentPage.getAndAdd(-imageUrls.size());
		}
		try {
			// Blocks the calling thread for 2 seconds, so a call on the main thread would freeze
			// the UI.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			// The interrupt is printed and swallowed; it only cuts the pause short.
			e.printStackTrace();
		}
	}

	/**
	 * 添加商品到购物车
	 */
	final void addToCart() {
		// Needs a quantity above 0. Each call appends a new entry, so tapping twice adds the
		// product twice instead of merging. It also makes this store the currentCompany, which
		// later purchases from other stores are checked against.
		if (goods != null && goods.getNum() > 0) {
			HS114_PApplication.currentCompany = company;
			ShopCarModel scm = new ShopCarModel();
			scm.setId(goods.getId());
			scm.setyPrice(yPrice);
			scm.setiPrice(iPrice);
			scm.setmPrice(mPrice);
			// The sold count is stored as a string.
			scm.setmConsumes(String.valueOf(goods.getSold()));
			scm.setmShops(goods.getNum());
			scm.setmImagePath(goods.getImgurl());
			scm.setmShopName(goods.getName());
			HS114_PApplication.shopCarList.add(scm);
			DisplayUtils.showToast("已经加入购物车,您可以点击返回继续购物或点击选择完成进入购物车！");
		} else {
			DisplayUtils.showToast("您还未添加商品数量,如不需购买,请点击返回!");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String resultString = data.getStringExtra("success");
			if (resultCode == Activity.RESULT_OK
					&& "y".equals(resultString)) {
				// Builds a new intent that carries only success=y, so the cart's other extras are
				// not passed further up.
				Intent _data = new Intent();
				_data.putExtra("success", "y");
				this.setResult(Activity.RESULT_OK, _data);
				finish();
			}
		}
	}

	// 控件的点击监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cs_intro_commit_btn:
			// Prompts only when the cart's store has a different id; the dialog's outcome is
			// decided by its two listeners.
			if (HS114_PApplication.currentCompany != null
					&& HS114_PApplication.currentCompany.getId() != company
							.getId()) {
				AlertDialog.Builder builder = new Builder(this);
				builder.setMessage("您的购物车中已经有其他店铺的商品,如需购买当前商品,需清空购物车,是否确认?");
				builder.setNegativeButton("取消",
						new EmptyDialogClickListener(this));
				builder.setPositiveButton("确认",
						new ClearCacheDialogListener(
								this));
				builder.show();
			} else {
				addToCart();
			}
			break;
		case R.id.cs_intro_check_cart_btn:
			// 进入购物车
			Intent intent = new Intent(this, ShopCarActivity.class);
			intent.putExtra("cid", companyId);
			// type is always sent as 1 here, whatever type this screen was opened with.
			intent.putExtra("type", 1);
			intent.putExtra("cm", company);
			startActivityForResult(intent, 1);
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ss_shop_intro_layout);

		Intent intent = this.getIntent();
		goods = (SmallSSFragmentPriceModel) intent.getSerializableExtra("good");
		// A missing type defaults to 1. A missing company id becomes -1 and does not close the
		// screen.
		type = intent.getIntExtra("type", 1);
		companyId = intent.getIntExtra("cid", -1);
		company = (ComplanyModel) intent.getSerializableExtra("cm");
		if (goods == null) {
			this.finish();
			// Returning keeps initViews from reading a null product.
			return;
		}
		app=(HS114_PApplication) this.getApplication();
		initViews();
		initActionBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		running = false;
		autoScrolling = false;
	}
}
