/*
 * Dispatches login progress messages on the looper of the thread that constructed the activity.
 * Codes 1 and 2 turn ShareSDK or WeChat profile data into the same loginThirdParty call. Codes 3
 * and 4 re-enable the third-party buttons after cancel or error, and 4 also shows its text as a
 * toast; other codes are ignored.
 */
package cn.ixbetec.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.ixbetec.models.WxLoginInfoResponse;

class LoginActivity$5 extends Handler {

   final LoginActivity activity;

    LoginActivity$5(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Platform platform = (Platform) msg.obj;
            // from defaults to "1", so any platform other than QZone, not only SinaWeibo, is sent
            // as "1"; QZone maps to "2", and the WeChat branch below uses "3".
            String from = "1";
            if (platform.getName().equals(QZone.NAME)) {
                from = "2";
            } else if (platform.getName().equals(SinaWeibo.NAME)) {
                from = "1";
            }
            // Gender "m" becomes "1" and anything else, null included, becomes "2". The expiry
            // time becomes a string by concatenation, and openid and unionid are sent as empty
            // strings for these platforms.
            activity.loginThirdParty(
                    from,
                    platform.getDb().getUserId(),
                    platform.getDb().getToken(),
                    "" + platform.getDb().getExpiresTime(),
                    platform.getDb().getUserName(),
                    platform.getDb().getUserIcon(),
                    "m".equals(platform.getDb().getUserGender()) ? "1" : "2",
                    "", "");
        } else if (msg.what == 2) {
            WxLoginInfoResponse loginInfo = (WxLoginInfoResponse) msg.obj;
            // For WeChat the openid is sent twice, as platId and as openid, together with the
            // unionid; sex is passed as its string form.
            activity.loginThirdParty(
                    "3",
                    loginInfo.getOpenid(),
                    loginInfo.getAccessToken(),
                    loginInfo.getExpiry_in(),
                    loginInfo.getNickname(),
                    loginInfo.getHeadimgurl(),
                    String.valueOf(loginInfo.getSex()),
                    loginInfo.getOpenid(),
                    loginInfo.getUnionid());
        } else if (msg.what == 3) {
            // The buttons disabled by loginViaQq or loginViaSina stay off until one of these codes
            // or the login reply turns them back on.
            activity.setThirdPartyEnabled(true);
        } else if (msg.what == 4) {
            activity.setThirdPartyEnabled(true);
            String str = msg.obj.toString();
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        }
    }
}
