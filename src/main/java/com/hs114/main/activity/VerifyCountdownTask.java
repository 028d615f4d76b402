/*
 * Background countdown for resending the verification code. It updates the button through
 * uiHandler, which delivers to OrderHandler.
 */
package com.hs114.main.activity;

/**
 * 验证码倒计时线程执行体
 */
class VerifyCountdownTask implements Runnable {
    final LaundryOrderActivity activity;

    VerifyCountdownTask(LaundryOrderActivity laundryOrderActivity) {
	activity = laundryOrderActivity;
    }

    @Override
    public void run() {
	activity.orderState = 65;
	// Starting at 65 and stopping once the count reaches 1 gives 64 ticks about a second apart,
	// each sending message 0. After that, codeSending is cleared and message 1 restores the label.
	while (activity.orderState > 1) {
	    activity.uiHandler.sendEmptyMessage(0);
	    activity.orderState = activity.orderState - 1;
	    try {
		Thread.currentThread();
		Thread.sleep(1000);
	    } catch (InterruptedException e) {
		e.printStackTrace();
	    }
	}
	activity.codeSending = false;
	activity.uiHandler.sendEmptyMessage(1);
    }

}
