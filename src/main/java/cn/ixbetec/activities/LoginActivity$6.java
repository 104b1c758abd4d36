/*
 * Forwards WeChat login results, registered through WXEntryActivity, to loginHandler. An error
 * becomes code 4 with its text for a toast, and a successful login becomes code 2 carrying the
 * WxLoginInfoResponse for loginThirdParty.
 */
package cn.ixbetec.activities;

import android.os.Message;

import cn.ixbetec.models.WxLoginInfoResponse;
import cn.ixbetec.wxapi.WXEntryActivity$WxLoginCallBack;

class LoginActivity$6 implements WXEntryActivity$WxLoginCallBack {

    final LoginActivity activity;

    LoginActivity$6(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWxError(String info) {
        Message msg = activity.loginHandler.obtainMessage();
        msg.what = 4;
        msg.obj = info;
        activity.loginHandler.sendMessage(msg);
    }

    @Override
    public void onWxLoggedIn(WxLoginInfoResponse response) {
        Message msg = activity.loginHandler.obtainMessage();
        msg.what = 2;
        msg.obj = response;
        activity.loginHandler.sendMessage(msg);
    }
}
