/*
 * Timer task that posts an empty message to the activity's countdown handler on every run, so the
 * label updates happen on the handler's thread rather than the timer thread.
 */
package cn.ixbetec.activities;

import java.util.TimerTask;

class ForgetPasswordActivity$MyTimeTask extends TimerTask {
    final ForgetPasswordActivity activity;

    ForgetPasswordActivity$MyTimeTask( ForgetPasswordActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.countdownHandler.sendEmptyMessage( 1 );
    }
}
