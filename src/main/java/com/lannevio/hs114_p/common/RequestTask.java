/*
 * Posts parameters to a URL on a background thread and routes the reply on the UI thread.
 * onPreExecute may show a cancellable progress dialog. doInBackground copies the extras into
 * params and posts them. onResponse hides the dialog and reports failures, passing only good
 * replies to the subclass's onResult.
 */
package com.lannevio.hs114_p.common;

import android.os.Bundle;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.HttpClient;
import com.lannevio.hs114_p.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class RequestTask extends BaseTask {
	private Bundle extras;
	private String paramLog = "";
	private String url;
	private boolean showProgress;
	private boolean resetDialog;
	private boolean finishOnFailure;

	private String progressMessage;

	protected Map<String, Object> params = new HashMap<String, Object>();

	/**
	 * Leaves showProgress, finishOnFailure and resetDialog false: no dialog is shown, and a
	 * failure never finishes the activity.
	 */
	protected RequestTask(Bundle extras, String url) {
		this.extras = extras;
		this.url = url;
	}

	/**
	 * The boolean is used as showProgress; failures do not finish the activity, and the dialog is
	 * reset.
	 */
	protected RequestTask(Bundle extras, boolean progressMessage, String url) {
		this(extras, progressMessage, false, true, url);
	}

	protected RequestTask(Bundle extras, boolean showProgress,
			boolean finishOnFailure, String url) {
		this(extras, showProgress, finishOnFailure, true, url);
	}

	protected RequestTask(Bundle extras, boolean showProgress,
			boolean finishOnFailure, boolean resetDialog, String url) {
		this.extras = extras;
		this.showProgress = showProgress;
		this.finishOnFailure = finishOnFailure;
		this.resetDialog = resetDialog;
		this.url = url;
	}

	/**
	 * Runs on the background thread, and extras must be non-null. Extras overwrite params added
	 * earlier under the same key. Any exception is logged and becomes null, which onResponse
	 * reports as a network failure.
	 */
	protected String performRequest(Void... params) {
		for (String key : extras.keySet()) {
			addParam(key, extras.get(key));
		}
		String response;
		try {
			LogUtil.logError(paramLog);
			response = HttpClient.post(url, this.params);
		} catch (Exception e) {
			LogUtil.logError(e.toString());
			return null;
		}
		LogUtil.logError(response);
		return response;
	}

	protected void onResult(String jsonStr) {

	}

	protected void addParam(String key, Object value) {
		params.put(key, value);
		// paramLog grows as "key:value," pairs and is logged before each post.
		paramLog += key + ":" + value + ",";
	}

	protected void showToast(String message) {
		DisplayUtils.showToast(message);
	}

	protected void onResponse(String result) {
		// With resetDialog false, a dialog opened in onPreExecute stays open after a successful
		// reply.
		if (showProgress && resetDialog) {
			activity.showProgress(false, null, null);
		}
		// A null result always hides the dialog, shows the network toast and, if finishOnFailure
		// is set, closes the activity. A reply starting with ErrorResponse only gets the busy
		// toast, so onResult never sees either case.
		if (result == null) {
			activity.showProgress(false, null, null);
			showToast(activity.getString(R.string.NetworkUnavailableTip));

			if (finishOnFailure) {
				activity.finish();
			}
		} else if (result.startsWith("ErrorResponse")) {
			// error response from the server
			showToast("服务器忙，请稍后再试");
		} else {
			onResult(result);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// A cancel, for example from the progress dialog, closes the activity when finishOnFailure
		// is set.
		if (finishOnFailure) {
			activity.finish();
		}
	}

	@Override
	protected String doInBackground(Void... arg0) {
		return performRequest(arg0);
	}

	@Override
	protected void onPostExecute(String result) {

		onResponse(result);
	}

	@Override
	protected void onPreExecute() {
		// Hides any dialog already showing before this task opens its own.
		if (showProgress && resetDialog) {
			activity.showProgress(false, null, null);
		}

		if (showProgress) {
			// Cancelling this dialog cancels the task through CancelRequestListener.
			// progressMessage is never assigned in this class, so the default text is shown.
			activity.showProgress(true,
					progressMessage == null ? "正在读取数据…" : progressMessage,
					new CancelRequestListener(this));
		}
	}
}
