/*
 * Feedback screen with a text input and a submit button whose listener receives this activity.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.widget.ActionBar;

public class FeedBackActivity extends BaseActivity {

	/**
	 * Package-visible, unlike the button, so classes in this package that hold the activity can
	 * read the typed text.
	 */
	EditText feedbackInput = null;
	private Button submitButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_feedback);
		
		actionBar = (ActionBar) findViewById(R.id.feedback_ab);
		actionBar.setTitle("意见反馈");
		actionBar.hideRightActions();
		actionBar.setLeftIconAction(R.drawable.back_up_grey2, new FeedBackCloseListener(this));
		feedbackInput = (EditText) findViewById(R.id.feedback_input);
		submitButton = (Button) findViewById(R.id.feedback_submit);

		submitButton.setOnClickListener(new FeedBackSubmitListener(this));
	}

}
