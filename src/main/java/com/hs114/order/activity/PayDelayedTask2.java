/*
 * Runnable whose only work is calling payByWeChat on the pay activity, on whichever thread runs
 * it.
 */
package com.hs114.order.activity;

class PayDelayedTask2 implements Runnable {
    final PayActivity activity;

    PayDelayedTask2(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.payByWeChat();
    }
}
