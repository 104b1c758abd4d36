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

import h.l;
import h.n.b_2;

public class UserPresenter extends BasePresenter2<BaseView2, UserModel> implements UserApi {
    /**
     * 验证码
     */
    private VerificationCodeModel verificationCodeModel;

    public UserPresenter(BaseView2 view) {
        attach(view, new UserModel());
        // Verification codes use their own model, kept apart from the attached one and created
        // once per presenter.
        verificationCodeModel = new VerificationCodeModel();
    }

    @Override
    public l generateVerificationCode(String mobile, b_2<BaseResponse> onSuccess, b_2<Throwable> onFailure) {
        return verificationCodeModel.generateVerificationCode(mobile)
                .a(SchedulerTransformers.io())
                .a(onSuccess, onFailure);
    }

    @Override
    public l login(String mobile, String code, b_2<LoginResponse> onSuccess, b_2<Throwable> onFailure) {
        return model.login(mobile, code)
                .a(SchedulerTransformers.io())
                .a(response -> {
                    // Runs only on success and before onSuccess, so the callback already sees the
                    // stored login mobile reset. A failed login leaves it untouched.
                    UserPrefs.setLoginUserMobile("");
                    onSuccess.call(response);
                }, onFailure);
    }

    @Override
    public l validateAndLogin(String account, String password, b_2<LoginResponse> onSuccess, b_2<Throwable> onFailure) {
        return model.validateAndLogin(account, password)
                .a(SchedulerTransformers.io())
                .a(onSuccess, onFailure);
    }

    @Override
    public l checkCurrentBindPhone(String mobileOrEmail, String password, b_2<BaseResponse> onSuccess, b_2<Throwable> onFailure) {
        return model.checkCurrentBindPhone(mobileOrEmail, password)
                .a(SchedulerTransformers.io())
                .a(onSuccess, onFailure);
    }

    @Override
    public l bindPhone(String mobileOrEmail, String code, int flag, b_2<BaseResponse> onSuccess, b_2<Throwable> onFailure) {
        return model.bindPhone(mobileOrEmail, code, flag)
                .a(SchedulerTransformers.io())
                .a(onSuccess, onFailure);
    }

    @Override
    public l getCurrentBindPhone(b_2<BindPhoneResponse> onSuccess, b_2<Throwable> onFailure) {
        return model.getCurrentBindPhone()
                .a(SchedulerTransformers.io())
                .a(onSuccess, onFailure);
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
    public void setAttention(String productId, SubscriptionTypes.SubscribeAction action, b_2<BaseResponse> onSuccess, b_2<Throwable> onFailure) {
        // Methods returning nothing register their request with the view, because the caller gets
        // no handle to cancel it.
        l request2 = model.setAttention(productId, action)
                .a(SchedulerTransformers.io())
                .a(onSuccess, onFailure);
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
    public l getMemberDetail(String memberId, b_2<UserDetailInfoResponse> onSuccess, b_2<Throwable> onFailure) {
        return model.getMemberDetail(memberId)
                .a(SchedulerTransformers.io())
                .a(onSuccess, onFailure);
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
            , String favoriteId, String bookId, b_2<MyTimeResponse> onNext, b_2<Throwable> error) {
        // Page size is fixed at 20 here; callers choose only the page.
        l request2 = model.timeLine(page, 20, userId, attentionId, favoriteId, bookId)
                .a(SchedulerTransformers.io())
                .a(onNext, error);
        view.addSubscription(request2);
    }

    /**
     * 读取个人中心统计数据
     *
     * @param onNext
     * @param error
     */
    @Override
    public void loadContentCount(b_2<ContentCountResponse> onNext, b_2<Throwable> error) {
        l request2 = model.contentCount()
                .a(SchedulerTransformers.io())
                .a(onNext, error);
        view.addSubscription(request2);
    }

    @Override
    public l signIn(b_2<SignInResponse> onSuccess, b_2<Throwable> onFailure) {
        l request2 = model.singIn()
                .a(SchedulerTransformers.io())
                .a(onSuccess, onFailure);
        // Registered with the view and also returned, so the caller holds the same value the view
        // already tracks and need not register it again.
        view.addSubscription(request2);
        return request2;
    }
}
