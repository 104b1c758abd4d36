/*
 * Finish listener for the verification code request. It casts the reply to BaseResponse and passes
 * it to a handler that takes no action, so neither success nor failure changes the screen.
 */
package cn.ixbetec.activities;

import cn.ixbetec.models.BaseResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest$FinishListener;

class ForgetPasswordActivity$2 implements VolleyRequest$FinishListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordActivity$2( ForgetPasswordActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onFinishResponse( boolean success, Object response, VolleyError volleyError ) {
        this.handleResponse( success, ( BaseResponse ) response, volleyError );
    }

    public void handleResponse( boolean success, BaseResponse response, VolleyError volleyError ) {
    }
}
