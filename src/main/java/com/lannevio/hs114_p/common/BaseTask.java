/*
 * Base for background tasks that return a String. setActivity must be called before subclasses use
 * activity in their UI-thread callbacks.
 */
package com.lannevio.hs114_p.common;

import android.os.AsyncTask;

import com.lannevio.hs114_p.activity.BaseActivity;

public abstract class BaseTask extends AsyncTask<Void, Void, String> {
	public BaseActivity activity;

	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	protected void onCancelled() {

	}
}
