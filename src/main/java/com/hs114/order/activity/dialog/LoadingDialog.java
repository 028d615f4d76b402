/*
 * Inflates the balance-password layout and wires its buttons: confirm hands the typed text to the
 * PasswordCallback, and cancel dismisses. setCallback must be called before the user can press
 * confirm, because the confirm listener reads callback directly; confirming does not close the
 * dialog by itself.
 */
package com.hs114.order.activity.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.dialog.BaseDialogFragment;

/**
 * 余额支付：输入支付密码的对话框（订单支付与月结支付共用）
 */
public class LoadingDialog extends BaseDialogFragment {

	PasswordCallback callback;
	/**
	 * Set in onCreateView and read by PasswordConfirmListener when confirm is pressed.
	 */
	EditText passwordEdit;

	public void setCallback(PasswordCallback callback) {
		this.callback = callback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_balance_pwd_layout, container, false);
		passwordEdit = (EditText) view.findViewById(R.id.balance_pwd_edit);
		Button confirm = (Button) view.findViewById(R.id.balance_pwd_confirm);
		confirm.setOnClickListener(new PasswordConfirmListener(this));
		Button cancel = (Button) view.findViewById(R.id.balance_pwd_cancel);
		cancel.setOnClickListener(new PasswordCancelListener(this));
		return view;
	}
}
