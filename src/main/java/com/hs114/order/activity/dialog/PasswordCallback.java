/*
 * Receives the password text exactly as typed when the dialog's confirm button is pressed.
 */
package com.hs114.order.activity.dialog;

/**
 * 支付密码输入完成的回调
 */
public interface PasswordCallback {

	void onPasswordEntered(String password);
}
