/*
 * Caches its host as a BaseActivity when attached, in both activity and context, and holds an
 * optional Callback set through setCallback.
 */
package com.lannevio.hs114_p.listener;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.widget.ActionBar;

/**
 * 各标签页 Fragment 的基类：activity 与 context 是同一个宿主 BaseActivity，在 onAttach 中赋值。
 */
public class BaseFragment extends Fragment {

	public BaseActivity activity;
	public BaseActivity context;
	public ActionBar actionBar;
	protected Callback orderListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host is not a BaseActivity; both fields stay
		// null until attachment.
		this.activity = (BaseActivity) activity;
		this.context = this.activity;
	}

	public void setCallback(Callback callback) {
		this.orderListener = callback;
	}
}
