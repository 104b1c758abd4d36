/*
 * Turns ShareSDK authorization outcomes into messages on loginHandler, where LoginActivity$5
 * handles them. Code 1 carries the authorized Platform, code 3 signals cancel, and code 4 carries
 * the localized auth_error text to show.
 */
package cn.ixbetec.activities;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.ixbetec.R;
import cn.ixbetec.common.utils.ShareSdkUtil$LoginCallback;

class LoginActivity$4 implements ShareSdkUtil$LoginCallback {

    final LoginActivity activity;

    LoginActivity$4(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatformAuthorized(Platform platform) {
        // obtainMessage takes a Message from the pool already targeted at loginHandler, so only
        // what and obj need setting.
        Message msg = activity.loginHandler.obtainMessage();
        msg.what = 1;
        msg.obj = platform;
        activity.loginHandler.sendMessage(msg);
    }

    @Override
    public void onAuthCancel() {
        activity.loginHandler.sendEmptyMessage(3);
    }

    @Override
    public void onAuthError() {
        Message msg = activity.loginHandler.obtainMessage();
        msg.what = 4;
        msg.obj = activity.getString(R.string.auth_error);
        activity.loginHandler.sendMessage(msg);
    }
}
