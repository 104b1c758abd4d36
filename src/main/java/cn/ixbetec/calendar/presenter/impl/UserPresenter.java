/*
 * Sends account, phone binding, follow and profile requests through UserModel, and verification
 * code requests through a separate VerificationCodeModel, each on the io transformer with the
 * caller's callbacks. Most methods return the Subscription for the caller to manage. setAttention,
 * loadTimeLine and loadContentCount register it with the view instead, and signIn does both. Only
 * login runs a step of its own before the callback.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.SubscriptionTypes;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.support.api.models.MyTimeResponse;
import cn.ixbetec.support.api.models.SignInResponse;
import cn.ixbetec.support.api.models.UserDetailInfoResponse;
import cn.ixbetec.support.mvp.model.UserModel;
import cn.ixbetec.support.mvp.model.VerificationCodeModel;
import cn.ixbetec.support.mvp.model.response.BindPhoneResponse;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.mine.response.ContentCountResponse;

import rx.Subscription;
import rx.functions.Action1;

public class UserPresenter extends BasePresenter2<BaseView2, UserModel> implements UserApi {
    /**
     * 验证码
     */
    private VerificationCodeModel verificationCodeModel;

    /**
     * attach supplies the view and the UserModel reached as model; verification code calls go to
     * the separate model made here.
     */
    public UserPresenter(BaseView2 view) {
        attach(view, new UserModel());
        verificationCodeModel = new VerificationCodeModel();
    }

    @Override
    public Subscription generateVerificationCode(String mobile, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure) {
        // Only this method uses verificationCodeModel; every other request goes through model.
        return verificationCodeModel.generateVerificationCode(mobile)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }

    @Override
    public Subscription login(String mobile, String code, Action1<LoginResponse> onSuccess, Action1<Throwable> onFailure) {
        // On success, the stored login mobile in UserPrefs is cleared before onSuccess sees the
        // response; on failure it is left as it was.
        return model.login(mobile, code)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    UserPrefs.setLoginUserMobile("");
                    onSuccess.call(response);
                }, onFailure);
    }

    @Override
    public Subscription validateAndLogin(String account, String password, Action1<LoginResponse> onSuccess, Action1<Throwable> onFailure) {
        // Unlike login, this account and password path leaves UserPrefs untouched.
        return model.validateAndLogin(account, password)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }

    @Override
    public Subscription checkCurrentBindPhone(String mobileOrEmail, String password, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure) {
        return model.checkCurrentBindPhone(mobileOrEmail, password)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }

    @Override
    public Subscription bindPhone(String mobileOrEmail, String code, int flag, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure) {
        // flag is passed to the model unchanged; its values are not checked here.
        return model.bindPhone(mobileOrEmail, code, flag)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }

    @Override
    public Subscription getCurrentBindPhone(Action1<BindPhoneResponse> onSuccess, Action1<Throwable> onFailure) {
        return model.getCurrentBindPhone()
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }

    /**
     * 设置关注或取消
     *
     * @param productId
     * @param action
     * @param onSuccess
     * @param onFailure
     */
    @Override
    public void setAttention(String productId, SubscriptionTypes.SubscribeAction action, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure) {
        // The request is added to the view and nothing is returned, so the caller cannot cancel it
        // directly.
        Subscription request2 = model.setAttention(productId, action)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
        view.addSubscription(request2);
    }

    /**
     * 个人信息
     *
     * @param memberId
     * @param onSuccess
     * @param onFailure
     */
    @Override
    public Subscription getMemberDetail(String memberId, Action1<UserDetailInfoResponse> onSuccess, Action1<Throwable> onFailure) {
        return model.getMemberDetail(memberId)
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
    }

    /**
     * 个人中心读取数据
     *
     * @param page
     * @param userId
     * @param attentionId
     * @param favoriteId
     * @param bookId
     * @param onNext
     * @param error
     */
    @Override
    public void loadTimeLine(int page, String userId, String attentionId
            , String favoriteId, String bookId, Action1<MyTimeResponse> onNext, Action1<Throwable> error) {
        // The page size is fixed at 20; page, userId and the attention, favorite and book ids go
        // to the model as given.
        Subscription request2 = model.timeLine(page, 20, userId, attentionId, favoriteId, bookId)
                .compose(SchedulerTransformers.io())
                .subscribe(onNext, error);
        view.addSubscription(request2);
    }

    /**
     * 读取个人中心统计数据
     *
     * @param onNext
     * @param error
     */
    @Override
    public void loadContentCount(Action1<ContentCountResponse> onNext, Action1<Throwable> error) {
        // Registered with the view like loadTimeLine, with no handle returned.
        Subscription request2 = model.contentCount()
                .compose(SchedulerTransformers.io())
                .subscribe(onNext, error);
        view.addSubscription(request2);
    }

    @Override
    public Subscription signIn(Action1<SignInResponse> onSuccess, Action1<Throwable> onFailure) {
        // The request is added to the view and also returned, so the caller holds the same
        // subscription.
        Subscription request2 = model.singIn()
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, onFailure);
        view.addSubscription(request2);
        return request2;
    }
}
