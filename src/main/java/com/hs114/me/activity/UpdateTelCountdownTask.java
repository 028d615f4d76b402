/*
 * Background countdown for resending the verification code. Starting at 65, it posts a what=0
 * message to the activity's handler once a second, then clears counting and posts what=1.
 */
package com.hs114.me.activity;

class UpdateTelCountdownTask implements Runnable {

    final UpdateTelActivity activity;

    UpdateTelCountdownTask(UpdateTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown = 65;
        // Stops once countdown reaches 1, giving 64 ticks of about a second each, with countdown
        // at 65 down to 2 at each check.
        while (activity.countdown > 1) {
            activity.handler.sendEmptyMessage(0);
            activity.countdown--;
            try {
                Thread.currentThread().sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        activity.counting = false;
        activity.handler.sendEmptyMessage(1);
    }

}
