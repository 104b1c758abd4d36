/*
 * Handles WeChat's callback for a login request and turns the returned authorization code into
 * user info. onCreate passes the launching intent to the SDK, which calls back onResp. An auth
 * response triggers two chained requests: the code is exchanged for an access token, then the
 * token and openid fetch the user's info. The outcome reaches the static LoginListener. The
 * activity finishes as soon as onResp returns, so both requests complete after the activity has
 * closed.
 */
package cn.ixbetec.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.WxApi;
import cn.ixbetec.event.IntArgHolder;
import cn.ixbetec.support.api.models.WxLoginInfoResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信客户端返回数据接收Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private String accessCode;
    private WxApi authApi;
    /**
     * Static so a caller can set it before WeChat launches this activity; every instance shares it
     * and it must be set before the response arrives.
     */
    private static LoginListener loginListener;
    private IWXAPI wxApi;

    public interface LoginListener {
        void onLoginSuccess(WxLoginInfoResponse response);

        void onLoginFailure(String msg);
    }

    public WXEntryActivity() {
        authApi = NetworkManager.getInstance().getWeixinService();
    }

    public static void setLoginListener(LoginListener loginListener) {
        WXEntryActivity.loginListener = loginListener;
    }

    @Override
    public void onBackPressed() {
        // Posts the same IntArgHolder(0) event that WxPayHelper.loginWx posts when WeChat is not
        // installed.
        EventBus.getDefault().post(new IntArgHolder(0));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The SDK reads the intent and calls onReq or onResp on this handler.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // 1: 登录授权(SendAuth)的返回
        if (resp.getType() == 1) {
            // The cast is valid because type 1 means the response came from a SendAuth request.
            SendAuth.Resp r = (SendAuth.Resp) resp;
            accessCode = r.code;

            requestAccessToken();
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_COMM:
                break;
            default:
                break;
        }
        // Reached for every response type and error code, so the activity always closes here while
        // any request started above continues in the background.
        finish();
    }

    public void requestAccessToken() {

        // With no listener, no result could be reported, so no request is made at all.
        if (loginListener == null) {
            return;
        }

        // A null or empty code is reported as a failure instead of being sent to the server.
        if (TextUtils.isEmpty(accessCode)) {
            loginListener.onLoginFailure("登录失败");
            return;
        }

        // Exchanges the one-time code for a token, using the app ID, app secret and the
        // "authorization_code" grant type.
        authApi.getWxAccessToken("YOUR_WX_APP_ID",
                "YOUR_WX_APP_SECRET",
                accessCode, "authorization_code")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // An errcode of 0 marks success; any other value is passed on with the
                    // server's errmsg.
                    if (response.getErrcode() == 0) {
                        // expires_in is carried forward so it can be attached to the final
                        // user-info result.
                        fetchUserInfo(response.getAccess_token(), response.getOpenid(), response.getExpires_in());

                    } else {
                        loginListener.onLoginFailure(response.getErrmsg());
                    }
                }, t -> {
                    loginListener.onLoginFailure("登录异常");
                });
    }

    private void fetchUserInfo(String accessToken, String openId, long expiresIn) {
        // Both values are needed for the user-info call; a missing one fails the login without a
        // request.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
            loginListener.onLoginFailure("登录失败");
            return;
        }
        authApi.getWxLoginInfo(accessToken, openId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.getErrcode() == 0) {
                        // Attaches the token from the first step, so the listener gets the token
                        // and the profile in one object.
                        response.setAccessToken(accessToken);
                        // Stored as a string, so an expires_in of 7200 becomes "7200".
                        response.setExpiry_in(String.valueOf(expiresIn));
                        loginListener.onLoginSuccess(response);
                    } else {
                        loginListener.onLoginFailure(response.getErrmsg());
                    }
                }, t -> {
                    loginListener.onLoginFailure("登录异常");
                });
    }

}
