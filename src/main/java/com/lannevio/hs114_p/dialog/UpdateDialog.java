/*
 * Update prompt built from its constructor arguments rather than a fragment arguments bundle,
 * which is why the ValidFragment lint check is suppressed. Confirm goes to UpdateConfirmListener
 * to start the download, and exit goes to ExitClickListener, both reading the package-private url
 * and forced fields.
 */
package com.lannevio.hs114_p.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

@SuppressLint("ValidFragment")
public class UpdateDialog extends BaseDialogFragment {

	String url = null;
	private String message = null;
	boolean forced;
	private Context context = null;

	public UpdateDialog(Context ctx, String url, String msg, boolean allowSkip) {
		this.url = url;
		this.message = msg;
		this.context = ctx;
		// Underscores become line breaks, e.g. "a_b" shows as two lines; msg must not be null.
		this.message = this.message.replace("_", "\n");
		this.forced = !allowSkip;
		// forced is the inverse of allowSkip, and cancelability follows forced.
		setCancelable(this.forced);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case 0:
				break;
			case 1:
				break;
			case 100:
				break;
			case 101:
				break;
			case 102:
				break;
			default:
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_dialog_update, container);
		TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
		tvMsg.setText(message);

		Button btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
		// The button labels are replaced only when skipping is allowed (forced false); otherwise
		// the layout's own labels stay.
		if(!forced)
			btnConfirm.setText("升 级(必须)");
		btnConfirm.setOnClickListener(new UpdateConfirmListener(this));
		Button btnExit = (Button) view.findViewById(R.id.btnExit);

		if(!forced)
			btnExit.setText("退 出");
		btnExit.setOnClickListener(new ExitClickListener(this));
		return view;
	}
	

}
