/*
 * Help screen that lists titles with matching contents, both read from string array resources,
 * through an adapter built on this activity.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.widget.ActionBar;

public class HandBookActivity extends BaseActivity {

	private ListView helpList = null;

	/**
	 * Package-visible so classes in this package can read them from the activity; filled in
	 * onCreate before the adapter is created.
	 */
	String[] titles = null;
	String[] contents = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_activity_hand_book_content);

		actionBar = (ActionBar) findViewById(R.id.hand_book_ab);
		actionBar.setTitle("使用帮助");
		actionBar.hideRightActions();
		actionBar.setLeftIconAction(R.drawable.back_up_grey2,
				new HandBookCloseListener(this));

		titles = getResources().getStringArray(R.array.me_hand_book_titles);
		contents = getResources().getStringArray(R.array.me_hand_book_contents);

		helpList = (ListView) findViewById(R.id.fag_list);
		HandBookAdapter adapter = new HandBookAdapter(this);
		helpList.setAdapter(adapter);

	}

}
