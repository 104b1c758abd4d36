package cn.ixbetec.core.mvp.presenter;

import cn.ixbetec.core.mvp.contract.LoginPresenter;
import cn.ixbetec.core.mvp.contract.LoginView;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.mvp.model.UserModel;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Password sign-in through auth/userLogin; the answer comes back on the main thread. A refusal
 * (other than a forbidden account, which the caller reads) arrives as an ApiResponseException
 * carrying the server's info.
 */
public class LoginPresenterImpl implements LoginPresenter {
    private final LoginView view;
    private final UserModel model = new UserModel();

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    @Override
    public Subscription login(String account, String password, Action1<LoginResponse> onSuccess, Action1<Throwable> onFailure) {
        return model.validateAndLogin(account, password)
                .map(response -> {
                    if (!response.success() && !response.forbidden()) {
                        throw new ApiResponseException(response.info, response.getErrorCode());
                    }
                    return response;
                })
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }
}
