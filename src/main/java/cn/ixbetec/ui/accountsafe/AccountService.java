/*
 * Each method returns the Observable from NetworkManager's service unchanged, adding no scheduler
 * switch or error handling, so the caller picks the threads and subscribes.
 */
package cn.ixbetec.ui.accountsafe;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.mvp.model.response.AccountBindInfoResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import rx.Observable;

/**
 * Static shortcuts to the server calls of the account-safety screens.
 */
public class AccountService {

    public static Observable<AccountBindInfoResponse> getBindInfo() {
        return NetworkManager.getInstance().getService().getThirdAccountBindList();
    }

    /**
     * openId, unionId and type are passed through to unbindThirdAccount in that order.
     */
    public static Observable<BaseResponse> unbindAccount(String openId, String unionId, int type) {
        return NetworkManager.getInstance().getService().unbindThirdAccount(openId, unionId, type);
    }

    public static Observable<BaseResponse> applyAccountMerge(String userId) {
        return NetworkManager.getInstance().getService().applyUnify(userId);
    }

    /**
     * Forwards to loginBindPhone with the arguments in the same order.
     */
    public static Observable<BaseResponse> changeBindPhone(String phoneNumber, String code, int fromType, int type, String password) {
        return NetworkManager.getInstance().getService().loginBindPhone(phoneNumber, code, fromType, type, password);
    }

    /**
     * Forwards to sendVerificationCode; the number is passed as given, with no checks here.
     */
    public static Observable<BaseResponse> sendVerifyCode(String mobile) {
        return NetworkManager.getInstance().getService().sendVerificationCode(mobile);
    }
}
