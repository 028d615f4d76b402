/*
 * Shows the detail page for one service provider, passed in as a serialized ServiceModel under
 * "serviceModel", and closes at once if that extra is absent. onCreate loads the flip animations,
 * titles the action bar by provider type and sets the layout. bindViews then fills the header from
 * the model and starts a detail request, and requestComments fetches the first page of comments. A
 * pull-up at the bottom of the scroll view hands control to ChiefInfoRefreshListener, while the
 * next and previous buttons page through the photo cards that addPhotoViews builds from
 * chiefModels.
 */
package com.hs114.order.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ChiefModel;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.IdCardUtil;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.List;

public class ChiefInfoActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Holds one FrameLayout card per entry of chiefModels, appended by addPhotoViews.
	 */
	private ViewFlipper flipper;
	private Button nextButton;
	private Button prevButton;

	/**
	 * Loaded once in onCreate and put on the flipper again at every button press, so the slide
	 * direction always follows the button pressed.
	 */
	private Animation slideInNextAnim;
	private Animation slideOutNextAnim;
	private Animation slideInPrevAnim;
	private Animation slideOutPrevAnim;

	PullToRefreshScrollView scrollView;
	/**
	 * Page number the next requestComments call will send; starts at 1 and grows by one per
	 * request, whether or not that request succeeds.
	 */
	int commentPageIndex = 1;

	LinearLayout commentContainer = null;
	ServiceModel service = null;
	private TextView ageText;
	private ImageView headImage = null;
	private TextView nameText = null;
	private TextView infoText = null;
	private TextView descText = null;
	private TextView detailText = null;
	private TextView typeText = null;
	private TextView introText;
	private RatingBar ratingBar = null;
	private TextView stateText = null;
	TextView addressText = null;
	/**
	 * Must be filled before addPhotoViews runs, since that method iterates it without a null
	 * check.
	 */
	List<ChiefModel> chiefModels;
	private Button contactButton = null;

	/**
	 * The post-increment sends the current page and then advances the counter, so the first call
	 * asks for page 1 of 15 entries, the second for page 2, and so on.
	 */
	final void requestComments() {

		Bundle params = new Bundle();

		params.putCharSequence("FunctionID", "60013");
		params.putCharSequence("ServiceId", "" + service.getId());
		params.putCharSequence("PageSize", "15");
		params.putCharSequence("PageIndex", "" + commentPageIndex++);

		this.executeTask(new ChiefCommentTask(this, params,
				"http://203.0.113.10:8099/Comment.aspx"));
	}

	private void bindViews() {

		flipper = (ViewFlipper) findViewById(R.id.flipper);

		this.nextButton = (Button) findViewById(R.id.button_next);
		this.prevButton = (Button) findViewById(R.id.button_prev);
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		ageText = (TextView) findViewById(R.id.age_text);
		// onCreate has already finished and returned when service is null, so service is non-null
		// here even though the explicit check comes later.
		String skill = service.getExpansion2();
		// Only the text before the first "|" is shown. For example, "A|B|C" shows "A", while a
		// value containing no "|" at all shows "无" even when it is non-empty.
		int temp = skill.indexOf("|");
		if (temp == -1)
			skill = "无";
		else
			skill = skill.substring(0, temp);

		ageText.setText("擅长:" + skill);

		headImage = (ImageView) findViewById(R.id.chiefinfo_head_imgView);
		descText = (TextView) findViewById(R.id.chiefinfo_desc_text);
		stateText = (TextView) findViewById(R.id.chief_info_state);
		addressText = (TextView) findViewById(R.id.chiefinfo_address_text);
		ratingBar = (RatingBar) findViewById(R.id.chiefinfo_ratingBar);
		contactButton = (Button) findViewById(R.id.chiefinfo_contact_button);


		typeText = (TextView) findViewById(R.id.chiefinfo_tel_view);
		introText = (TextView) findViewById(R.id.chiefinfo_text);

		if (service != null) {
			if (!StringUtils.isBlank(service.getExpansion1())) {
				// Relative image paths from the model are prefixed with the server root; a blank
				// path leaves the header image as the layout defines it.
				ImageLoaderUtils.displayImage(headImage, "http://203.0.113.10:8099/"
						+ service.getExpansion1());
			} 
			// Starts the detail request before the text fields are filled; the fields below come
			// only from the model passed in.
			loadServiceDetail();
			int chiefType = service.getType();
			String name = service.getName();
			String desc = "";
			String introduction = service.getIntroduction();
			String age = "工龄:" + service.getExperience() + "年";
			String dia = "1".equals(service.getDialect()) ? "方言" : "普通话";
			String tip;
			// Type 1 shows the monthly salary ("0.00" appears as "---") and puts the experience
			// plus six copies of R.string.wenhao_protrait before the common info text. Type 2 uses
			// the info text alone, type 3 shows the address, and any other type leaves both blank.
			switch (chiefType) {
			case 1:
				String salary = service.getExpansion3();
				tip = "月薪:";
				tip += "0.00".equals(salary) ? "---" : salary;
				desc = age
						+ this.getResources().getString(
								R.string.wenhao_protrait)
						+ this.getResources().getString(
								R.string.wenhao_protrait)
						+ this.getResources().getString(
								R.string.wenhao_protrait)
						+ this.getResources().getString(
								R.string.wenhao_protrait)
						+ this.getResources().getString(
								R.string.wenhao_protrait)
						+ this.getResources().getString(
								R.string.wenhao_protrait) + buildInfoText(dia);
				break;
			case 2:
				desc = buildInfoText(dia);
				tip = "爱生活经理人";
				break;
			case 3:
				tip = "服务公司";
				desc = "地址:" + service.getAddress();
				break;
			default:
				desc = "";
				tip = "";
			}
			this.typeText.setText(tip);

			// nameText is looked up only inside this branch, so it stays null whenever service is
			// null.
			this.nameText = (TextView) findViewById(R.id.chiefinfo_name_text);
			nameText.setText(name);
			descText.setText(desc);
			introText.setText(introduction);
			ratingBar
					.setRating((float) Double.valueOf(service.getStarlevel()).doubleValue());
			contactButton.setOnClickListener(new ChiefCollectClickListener(this));
		}

	}

	/**
	 * Builds a multi-line block: the age computed from the ID code, then the language text the
	 * caller chose ("方言" when getDialect is "1", otherwise "普通话"), then the native place, and
	 * finally the ID code as returned by IdCardUtil.maskIdCard. Copies of R.string.wenhao_protrait
	 * separate the fields that share a line.
	 */
	public String buildInfoText(String dia) {
		return "年龄:" + IdCardUtil.getAge(service.getIdcode()) + "岁" + "\n"
				+ "语言:" + dia + this.getResources().getString(R.string.wenhao_protrait)
				+ this.getResources().getString(R.string.wenhao_protrait)
				+ this.getResources().getString(R.string.wenhao_protrait)
				+ this.getResources().getString(R.string.wenhao_protrait)
				+ this.getResources().getString(R.string.wenhao_protrait)
				+ this.getResources().getString(R.string.wenhao_protrait)
				+ "籍贯:" + service.getNativeplace()
				+ this.getResources().getString(R.string.wenhao_protrait) +

				"\n身份证：" + IdCardUtil.maskIdCard(service.getIdcode());
	}

	/**
	 * Only issues the request, sending the service id as "sid" with function ID 5008;
	 * ChiefInfoListCallback handles the reply.
	 */
	public void loadServiceDetail() {
		String sid = service.getId() + "";
		Bundle b = new Bundle();
		b.putString("FunctionID", "5008");
		b.putString("sid", sid);
		executeTask(new ChiefInfoListCallback(this, b, true,
				"http://203.0.113.10:8099/Cook.aspx"));

	}

	/**
	 * Each card is inflated with no parent, so the card root's layout_ attributes are not applied
	 * and the flipper supplies default params. Image paths get the same server-root prefix as the
	 * header. Cards are appended, so calling this twice duplicates them.
	 */
	public void addPhotoViews() {
		for (int i = 0; i < chiefModels.size(); i++) {
			FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this)
					.inflate(R.layout.card_flipper_view, null);
			String url = chiefModels.get(i).getImgurl();
			ImageView imageView = (ImageView) frameLayout
					.findViewById(R.id.flipper_imgView);
			ImageLoaderUtils.displayImageWithConfig(imageView,
					"http://203.0.113.10:8099/" + url);
			flipper.addView(frameLayout);
		}
	}

	@Override
	public void onClick(View view) {
		// The animations are set before every move because one flipper serves both directions;
		// ViewFlipper wraps from the last card to the first and back.
		switch (view.getId()) {
		case R.id.button_next:
			flipper.setInAnimation(slideInNextAnim);
			flipper.setOutAnimation(slideOutNextAnim);
			flipper.showNext();
			break;
		case R.id.button_prev:
			flipper.setInAnimation(slideInPrevAnim);
			flipper.setOutAnimation(slideOutPrevAnim);
			flipper.showPrevious();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The animations are loaded before the null check, so they exist even on the early-finish
		// path.
		slideInNextAnim = AnimationUtils.loadAnimation(this,
				R.anim.push_left_in);
		slideOutNextAnim = AnimationUtils.loadAnimation(this,
				R.anim.push_left_out);

		slideInPrevAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
		slideOutPrevAnim = AnimationUtils.loadAnimation(this,
				R.anim.push_right_out);

		this.service = (ServiceModel) getIntent().getSerializableExtra(
				"serviceModel");

		// Returning before setContentView keeps bindViews and every findViewById call from running
		// without a model.
		if (this.service == null) {
			this.finish();
			return;
		}

		int type = this.service.getType();
		String title = "";
		// Type codes 1, 2 and 3 are the same ones bindViews uses for the tip text; any other type
		// gets an empty title.
		switch (type) {
		case 1:
			title = "服务人员详情";
			break;
		case 2:
			title = "经理人详情";
			break;
		case 3:
			title = "服务公司详情";
			break;
		default:
			title = "";
			break;

		}
		
		// The layout must be set before the action bar lookup and bindViews, since both call
		// findViewById.
		this.setContentView(R.layout.activity_chief_info);
		actionBar = (ActionBar) findViewById(R.id.chief_info_titlebar);
		actionBar.setTitle(title);
		actionBar.setLeftIconAction(R.drawable.title_bar_back_icon,
				new ChiefInfoFinishListener(this));
		actionBar.setRightIconAction(R.drawable.title_bar_home_icon,
				new ChiefContactListener(this));

		bindViews();

		commentContainer = (LinearLayout) findViewById(R.id.comment_holder);

		scrollView = (PullToRefreshScrollView) findViewById(R.id.chief_info_root);
		// The first page is requested before the refresh listener is attached; later requests use
		// the incremented commentPageIndex.
		requestComments();

		// PULL_FROM_END lets only a pull-up at the bottom trigger the listener; a pull-down at the
		// top does nothing.
		scrollView.setMode(Mode.PULL_FROM_END);
		scrollView.setOnRefreshListener(new ChiefInfoRefreshListener(this));
	}

}
