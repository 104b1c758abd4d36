/*
 * Handles the reply to the code submission and keeps the entered account so it can be passed on. A
 * reply with status 1 opens the new password screen for that account. Any other status shows a
 * dialog with the server's info text, and a failed request shows the error message as a toast.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.dialogs.SmileDialog;
import cn.ixbetec.models.BaseResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest$FinishListener;

class ForgetPasswordActivity$4 implements VolleyRequest$FinishListener {
    final String account;
    final ForgetPasswordActivity activity;

    ForgetPasswordActivity$4( ForgetPasswordActivity activity, String account ) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onFinishResponse( boolean success, Object response, VolleyError volleyError ) {
        this.handleResponse( success, ( BaseResponse ) response, volleyError );
    }

    public void handleResponse( boolean success, BaseResponse response, VolleyError volleyError ) {
        // Only the success branch reads response, and only the failure branch reads volleyError.
        if( success ) {
            if( response.status == 1 ) {
                NewPasswordActivity.start( this.activity, this.account );
            } else {
                SmileDialog dialog = new SmileDialog( this.activity );
                dialog.setTitle( 2131231095 );
                dialog.setMessage( response.info );
                dialog.setPositiveButton( 2131231094, new ForgetPasswordActivity$4$1( this, dialog ) );
                dialog.show();
            }
        } else {
            Toast.makeText( this.activity, volleyError.getMessage(), Toast.LENGTH_SHORT ).show();
        }

    }
}
