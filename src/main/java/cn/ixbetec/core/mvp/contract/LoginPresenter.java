package cn.ixbetec.core.mvp.contract;

import cn.ixbetec.support.mvp.model.response.LoginResponse;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Signs in with an account and its (encoded) password.
 */
public interface LoginPresenter {
    Subscription login(String account, String password, Action1<LoginResponse> onSuccess, Action1<Throwable> onFailure);
}
