/*
 * Runs on a background thread started by sendVerifyCode. It counts countdownSeconds down once a
 * second while posting updates to countdownHandler, then clears codeSending and signals the end.
 */
package com.hs114.main.activity;

class CountdownRunnable implements Runnable {

    final BaseOrderActivity owner;

    CountdownRunnable(BaseOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Starting at 65, the loop runs for values 65 down to 2, which is 64 one-second steps, so
        // the button unlocks after about 64 seconds.
        owner.countdownSeconds = 65;
        while (owner.countdownSeconds > 1) {
            owner.countdownHandler.sendEmptyMessage(0);
            owner.countdownSeconds--;
            try {
                Thread.currentThread().sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // codeSending is cleared before message 1, so a request is accepted as soon as the label
        // returns.
        owner.codeSending = false;
        owner.countdownHandler.sendEmptyMessage(1);
    }
}
