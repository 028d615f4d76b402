/*
 * Shows the app version and starts an update check when the version row is tapped.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.hs114_p.widget.AboutUsItemView;

public class AboutUsActivity extends BaseActivity {
	private AboutUsItemView versionItem = null;
	private TextView versionView = null;

	public void showVersion() {
		String version = StringUtils.getAppVersionName();
		// Prefixes the version name with V, so 2.1 shows as V2.1.
		versionView.setText("V" + version);
	}

	public void checkUpdate() {
		Bundle params = new Bundle();
		params.putString("FunctionID", "683");
		// Posts the function id in a Bundle through executeTask; the callback gets this activity
		// so it can act on the reply.
		executeTask(new AboutUsUpdateCallback(this,params,true,"http://203.0.113.10:8099/APPUpdate.aspx"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_activity_about_us);
		
		actionBar = (ActionBar) findViewById(R.id.about_us_ab);
		actionBar.setTitle("关于我们");
		actionBar.hideRightActions();
		actionBar.setLeftIconAction(R.drawable.back_up_grey2,
				new AboutUsFinishListener(this));
		versionItem = (AboutUsItemView) findViewById(R.id.about_us_version);
		versionItem.setTitle("版本更新");
		versionItem.hideArrow();
		versionView = (TextView) findViewById(R.id.about_us_version_name);
		// Called only after versionView is found, since showVersion writes to it.
		showVersion();

		versionItem.setOnClickListener(new AboutUsClickListener(this));
	}

}
