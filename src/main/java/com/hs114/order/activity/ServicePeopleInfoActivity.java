/*
 * Shows one provider's profile from the serviceModel extra and loads its comments page by page.
 * onCreate closes the screen when the extra is missing, sets the title from the provider type,
 * then fills the header through populateView. loadComments sends one page request per call and
 * advances pageIndex. The pull-from-end refresh listener on the scroll view triggers the later
 * pages.
 */
package com.hs114.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ServiceModel;
import com.lannevio.hs114_p.util.IdCardUtil;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;

public class ServicePeopleInfoActivity extends BaseActivity{
	/**
	 * The next page to request. It starts at 1 and is post-incremented in loadComments, so the
	 * first call sends 1 and the second sends 2.
	 */
	int pageIndex = 1;
	PullToRefreshScrollView scrollView;
	
	LinearLayout  commentContainer = null;
	/**
	 * Requires service to be non-null, because its id is read. Pages hold 15 comments.
	 */
	final void loadComments() {
		Bundle params = new Bundle();
		params.putCharSequence("FunctionID", "60013");
		params.putCharSequence("ServiceId", String.valueOf(this.service.getId()));
		params.putCharSequence("PageSize", "15");
		params.putCharSequence("PageIndex", String.valueOf(pageIndex++));
		executeTask(new ServicePeopleCommentTask(this, params, "http://203.0.113.10:8099/Comment.aspx"));
	}
	ServiceModel service = null;
	private ImageView avatar = null;
	private TextView nameText = null;
	private TextView extraText = null;
	private TextView infoText = null;
	private TextView typeText = null;
	private TextView roleText = null;
	private TextView tagText = null;
	TextView commentCountText = null;
	private Button contactButton = null;
	private RatingBar ratingBar = null;
	private TextView introText = null;
	
	/**
	 * Combines the age computed from the id code, the given language, six copies of R.string.s as
	 * separators, the native place and the masked id code. Types 1 and 2 both use it.
	 */
	public String buildDetail(String lang){
		return "年龄:"+IdCardUtil.getAge(service.getIdcode())+"岁\n"
		+"语言:"+lang
		+getResources().getString(R.string.s) + getResources().getString(R.string.s)
		+getResources().getString(R.string.s) + getResources().getString(R.string.s)
		+getResources().getString(R.string.s) + getResources().getString(R.string.s)
		+"籍贯:"+service.getNativeplace()+getResources().getString(R.string.s)
		+"\n身份证："+IdCardUtil.maskIdCard(service.getIdcode());
	}
	           
	
	/**
	 * Views must be looked up after setContentView, which is why onCreate calls this later.
	 * Nothing is filled when service is null.
	 */
	private void populateView() {
		avatar = (ImageView)findViewById(R.id.avatar_image);
		infoText = (TextView)findViewById(R.id.info_text);
		tagText = (TextView)findViewById(R.id.tag_text);
		commentCountText = (TextView)findViewById(R.id.comment_count_text);
		ratingBar = (RatingBar)findViewById(R.id.rating);
		contactButton = (Button)findViewById(R.id.contact_button);
		roleText = (TextView)findViewById(R.id.role_text);
		introText = (TextView)findViewById(R.id.introduction_text);
		if (service != null) {
			if (!StringUtils.isBlank(service.getExpansion1())) {
				// The avatar is loaded only when expansion1 is not blank. That value is used as a
				// path appended to the server base.
				ImageLoaderUtils.displayImage(avatar, "http://203.0.113.10:8099/" + service.getExpansion1());
			}
			String info = "";
			String role = "";
			int type = service.getType();
			String introduction=service.getIntroduction();
			String base=new StringBuilder().append("工龄:").append(service.getExperience()).append("年").toString();
			// A dialect value of "1" shows 方言 (dialect). Any other value, including null, shows
			// 普通话 (Mandarin).
			String dialect = "1".equals(service.getDialect()) ? "方言" : "普通话";
		// Only types 1 to 3 are handled. For any other type, role and info stay empty.
		switch (type) {
			case 1:
				String salary = service.getExpansion3();
				// A salary of exactly "0.00" is shown as "---". Other values are shown as given.
				if ("0.00".equals(salary)) {
					salary = "---";
				}
				role = "月薪:"+salary;
				
			    
				// Type 1 puts the work-experience line and six separators in front of the shared
				// detail text.
				info+=base+getResources().getString(R.string.s) + getResources().getString(R.string.s)+ getResources().getString(R.string.s) + getResources().getString(R.string.s)+ getResources().getString(R.string.s) + getResources().getString(R.string.s)+buildDetail(dialect);
				break;
			case 2:
				info=buildDetail(dialect);
				role = "爱生活经理人";
				break;
			case 3:
				info = "地址:"+service.getAddress();
				role = "服务公司";
				break;
			}
			roleText.setText(role);
			nameText = (TextView)findViewById(R.id.name_text);
			nameText.setText(service.getName());
			infoText.setText(info);
			introText.setText(introduction);
			// The star level is converted to float because RatingBar takes a float.
			ratingBar.setRating((float)Double.valueOf(service.getStarlevel()).doubleValue());
			contactButton.setOnClickListener(new ServicePeopleCollectListener(this));
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		this.service = (ServiceModel)intent.getSerializableExtra("serviceModel");
		if (this.service == null) {
			this.finish();
			return;
		}
		String title = "";
		// For a type other than 1 to 3, the title stays empty.
		switch (service.getType()) {
		case 1:
			title = "服务人员详情";
			break;
		case 2:
			title = "经理人详情";
			break;
		case 3:
			title = "服务公司详情";
			break;
		}
		setContentView(R.layout.activity_service_people_info);
		actionBar = (ActionBar)this.findViewById(R.id.service_info_action_bar);
		actionBar.setTitle(title);
		actionBar.setLeftIconAction(R.drawable.icon_back, new ServicePeopleInfoBackListener(this));
		actionBar.setRightIconAction(R.drawable.icon_call, new ServicePeopleInfoCallListener(this));
		populateView();
		commentContainer = (LinearLayout)this.findViewById(R.id.comment_list);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scrollView);
        // The first page is loaded right away. PULL_FROM_END means that only a pull at the bottom
        // of the scroll view asks for more.
        loadComments();
        scrollView.setMode(Mode.PULL_FROM_END);
        scrollView.setOnRefreshListener(new ServicePeopleRefreshListener(this));
	}
}
