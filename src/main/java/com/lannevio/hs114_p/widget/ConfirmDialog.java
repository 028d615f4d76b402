/*
 * Keeps a message and two button labels with their click listeners in plain fields, then copies
 * them into the dialog_alert layout when the view is built. The setters must therefore run before
 * onCreateView; calling them once the dialog is shown changes nothing on screen.
 */
package com.lannevio.hs114_p.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.dialog.BaseDialogFragment;

/**
 * 确认对话框：一条消息，确定与取消两个按钮；按钮的监听器自己负责 dismiss。
 */
public class ConfirmDialog extends BaseDialogFragment {

	private String message;
	private String positiveText;
	private String negativeText;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_alert, container, false);
		((TextView) view.findViewById(R.id.dialog_message)).setText(message);
		Button positive = (Button) view.findViewById(R.id.dialog_positive);
		positive.setText(positiveText);
		// A null listener leaves the button with no handler, so tapping it neither acts nor closes
		// the dialog.
		positive.setOnClickListener(positiveListener);
		Button negative = (Button) view.findViewById(R.id.dialog_negative);
		negative.setText(negativeText);
		negative.setOnClickListener(negativeListener);
		return view;
	}
}
