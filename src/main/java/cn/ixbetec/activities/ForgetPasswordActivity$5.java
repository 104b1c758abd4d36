/*
 * Drives the countdown label on the get-code button. The handler is created with the activity and
 * runs each timer message on that thread. Each message lowers countdown by one. While the count
 * stays above zero, the button shows the remaining seconds in grey. At zero the count resets to
 * 60, the timer is cancelled and the button is enabled again.
 */
package cn.ixbetec.activities;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class ForgetPasswordActivity$5 extends Handler {
    final ForgetPasswordActivity activity;

    ForgetPasswordActivity$5( ForgetPasswordActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg ) {
        // Starting from 60, the first tick shows 59, and the 60th tick reaches 0 and takes the
        // reset branch.
        --this.activity.countdown;
        if( this.activity.countdown > 0 ) {
            this.activity.getCodeText.setBackgroundResource( 2130837724 );
            this.activity.getCodeText.setText( String.format( this.activity.getString( 2131231458 ), Integer.valueOf( this.activity.countdown ) ) );
            this.activity.getCodeText.setTextColor( Color.parseColor( "#999999" ) );
        } else {
            this.activity.countdown = 60;
            this.activity.timer.cancel();
            this.activity.getCodeText.setClickable( true );
            this.activity.getCodeText.setEnabled( true );
            this.activity.getCodeText.setBackgroundResource( 2130837788 );
            this.activity.getCodeText.setText( 2131231159 );
            this.activity.getCodeText.setTextColor( Color.parseColor( "#ffffff" ) );
        }

    }
}
