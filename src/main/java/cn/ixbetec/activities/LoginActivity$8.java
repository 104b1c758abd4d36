/*
 * Handles the server reply to a password login started by loginSubmit. Like LoginActivity$7, it
 * dismisses the progress dialog, re-enables the third-party buttons and shows an error dialog for
 * forbidden replies. Any other successful reply first shows the server's info text as a toast,
 * whatever its status. With status 1 it stores the user's data under the typed account, updates
 * the recent-accounts list, routes by limit type and finishes; a failed request shows nothing.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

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

class LoginActivity$8 implements VolleyRequest$FinishListener {

    final LoginActivity activity;
    /**
     * The trimmed account string from loginSubmit, stored as the user account and in the
     * recent-account entry.
     */
    final String account;

    LoginActivity$8(LoginActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onFinishResponse(boolean success, Object response,
                                 VolleyError error) {
        handleLoginResponse(success, (LoginResponse) response, error);
    }

    public void handleLoginResponse(boolean success, LoginResponse response,
                             VolleyError error) {
        activity.progressDialog.dismiss();
        activity.setThirdPartyEnabled(true);
        if (success) {
            if (response.isForbidden()) {
                ErrorCodeConstant.showErrorDialog(response, activity);
            } else {
                // The toast appears whether or not status is 1, so a status other than 1 is
                // reported to the user only through response.info.
                Toast.makeText(activity, response.info,Toast
                          .LENGTH_SHORT).show();

                if (response.status == 1) {
                    EventBus.a().c(new AccountChangeEvent(4));

                    // The uid is written before gotoAfterLogin because the limit-type-1 route
                    // reads it from SharedUtil.
                    SharedUtil.getInstance().setUserUid(response.getUserInfo().getUserId());
                    SharedUtil.getInstance().setUsername(response.getUserInfo().getNickName());
                    SharedUtil.getInstance().setAvatar(response.getUserInfo().getAvatar());
                    SharedUtil.getInstance().setUserType(response.getUserInfo().getType());
                    SharedUtil.getInstance().setUserAccount(account);
                    SharedUtil.getInstance().setUserToken(response.getToken());

                    SvrVolley.b().a(NetworkUtil.getCommonParams());

                    // 添加至最近登录列表用户列表
                    AccountObj account = new AccountObj(response.getUserInfo().getUserId(),
                              response.getUserInfo()
                                             .getNickName(), this.account, response.getUserInfo()
                              .getAvatar(),
                              response.getUserInfo().getType());
                    // Removing any entry with the same id before saving leaves one recent-account
                    // entry per user, holding the latest name, avatar and type.
                    AccountObj.deleteById(response.getUserInfo().getUserId());
                    account.save();

                    activity.gotoAfterLogin(response.getLimitType());
                    activity.finish();
                }
            }
        }
    }
}
