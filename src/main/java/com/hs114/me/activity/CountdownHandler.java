/*
 * Updates the get-code button of the registration activity on the handler's thread: a what of 0
 * shows the current countdownSeconds and a what of 1 resets the label.
 */
package com.hs114.me.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 获取验证码按钮计时器
 */
class CountdownHandler extends Handler
{
	final RegActivity activity;

	CountdownHandler(RegActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			this.activity.getCodeButton.setText("");
		}
		else if (msg.what == 0)
		{
			this.activity.getCodeButton.setText(this.activity.countdownSeconds
					+ "后可重新发送");
		}
	}
}
