/*
 * Base screen for the app's activities. It locks portrait orientation, pans the window for the
 * soft keyboard, and exposes the fragment manager and a getContext helper. It also shows or hides
 * one shared progress dialog and finishes on the back key. Tasks started through executeTask are
 * tracked by weak reference and cancelled when the activity stops.
 */
package com.lannevio.hs114_p.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.hbcc.ggs.compat.CompatUtils;

import com.lannevio.hs114_p.common.BaseTask;
import com.lannevio.hs114_p.widget.ActionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity
extends
FragmentActivity {
	/** 进度条 */
	protected ProgressDialog progressDialog;
	/** 标题栏 */
	protected ActionBar actionBar;
	public FragmentManager fragmentManager;
	/**
	 * Weak references let finished tasks be collected even though the list keeps their entries.
	 */
	private final List<WeakReference<BaseTask>> runningTasks = new ArrayList<WeakReference<BaseTask>>();

	public void executeTask(BaseTask task) {
		task.setActivity(this);
		runningTasks.add(new WeakReference<BaseTask>(task));
		CompatUtils.executeAsyncTask(task);
	}

	public void showProgress(boolean visible, String text,
			DialogInterface.OnCancelListener cancelListener) {
		if (visible) {
			// A dialog already on screen is reused, with only its message and cancel listener
			// replaced; otherwise a new one is shown.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.setTitle(null);
				progressDialog.setMessage(text);
				progressDialog.setOnCancelListener(cancelListener);
			} else {
				progressDialog = ProgressDialog.show(getContext(), null, text);
				// The back key cancels the dialog and runs the listener; a touch outside does not.
				progressDialog.setCancelable(true);

				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setOnCancelListener(cancelListener);
			}
		} else {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
	}

	public Context getContext()
	{
		return this;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		
		// Set here, so subclasses must call super.onCreate before they use fragmentManager.
		fragmentManager = getSupportFragmentManager();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onSaveInstanceState( Bundle outState) {
	}

	@Override
	public boolean onKeyDown( int keyCode,  KeyEvent event) {
		boolean result = false;

		// Back finishes the activity at once and reports the event as handled; other keys keep the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			result = true;
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Every task started here that is still reachable is cancelled on stop, even if the
		// activity later returns to the foreground.
		for (WeakReference<BaseTask> weakRef : runningTasks) {
			BaseTask task = weakRef.get();
			if (task != null) {
				task.cancel(true);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
