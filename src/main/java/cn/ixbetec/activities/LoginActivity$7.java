/*
 * Handles the server reply to a third-party login. The progress dialog is dismissed and the
 * third-party buttons re-enabled on every outcome, and a forbidden reply shows an error dialog. A
 * successful reply with status 1 stores the user's data and token in SharedUtil, records the user
 * in the recent-accounts list, opens the screen chosen by the limit type and finishes the
 * activity. A failed request or any other status ends with no message.
 */
package cn.ixbetec.activities;

import cn.ixbetec.common.utils.NetworkUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.events.AccountChangeEvent;
import cn.ixbetec.models.AccountObj;
import cn.ixbetec.models.LoginResponse;
import cn.ixbetec.utils.ErrorCodeConstant;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.SvrVolley;
import com.github.lorrovia.svr.VolleyRequest$FinishListener;

import de.greenrobot.event.EventBus;

class LoginActivity$7 implements VolleyRequest$FinishListener {

    final LoginActivity activity;
    /**
     * The platform code passed to loginThirdParty ("1", "2" or "3"); it is stored as the user
     * account and in the recent-account entry in place of a typed name.
     */
    final String from;

    LoginActivity$7(LoginActivity activity, String from) {
        this.activity = activity;
        this.from = from;
    }

    @Override
    public void onFinishResponse(boolean success, Object response,
                                 VolleyError error) {
        // The cast relies on the request being built with LoginResponse as its response class, as
        // loginThirdParty does.
        handleLoginResponse(success, (LoginResponse) response, error);
    }

    public void handleLoginResponse(boolean success, LoginResponse response,
                             VolleyError error) {
        activity.progressDialog.dismiss();
        activity.setThirdPartyEnabled(true);
        // success is tested first, so isForbidden is never called on the response of a failed
        // request.
        if (success && response.isForbidden()) {
            ErrorCodeConstant.showErrorDialog(response, activity);
        } else if (success) {
            if (response.status == 1) {
                EventBus.a().c(new AccountChangeEvent(4));

                // The uid must be written before gotoAfterLogin, since the limit-type-1 route
                // reads it back from SharedUtil.
                SharedUtil.getInstance().setUserUid(response.getUserInfo().getUserId());
                SharedUtil.getInstance().setUsername(response.getUserInfo().getNickName());
                SharedUtil.getInstance().setAvatar(response.getUserInfo().getAvatar());
                SharedUtil.getInstance().setUserType(response.getUserInfo().getType());
                SharedUtil.getInstance().setUserAccount(from);
                SharedUtil.getInstance().setUserToken(response.getToken());

                SvrVolley.b().a(NetworkUtil.getCommonParams());

                // 添加至最近登录列表用户列表
                AccountObj account = new AccountObj(response.getUserInfo().getUserId(),
                          response.getUserInfo()
                                         .getNickName(), from, response.getUserInfo().getAvatar(),
                          response.getUserInfo().getType());
                // Deleting any entry with the same user id before saving keeps one entry per user
                // in the recent list.
                AccountObj.deleteById(response.getUserInfo().getUserId());
                account.save();

                activity.gotoAfterLogin(response.getLimitType());
                activity.finish();
            }
        }
    }
}
