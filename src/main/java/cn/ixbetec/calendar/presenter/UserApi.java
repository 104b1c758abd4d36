/*
 * Declares account calls that report through Action1 success and failure callbacks. Most of them
 * return their RxJava Subscription, so the caller can cancel them. setAttention, loadTimeLine and
 * loadContentCount return nothing, so once started they can't be cancelled through this interface.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.api.models.MyTimeResponse;
import cn.ixbetec.support.api.models.SignInResponse;
import cn.ixbetec.support.api.models.UserDetailInfoResponse;
import cn.ixbetec.support.mvp.model.response.BindPhoneResponse;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.mine.response.ContentCountResponse;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The account calls: codes, login, bound phone, follow, member detail, time line, counts and sign-in.
 */
public interface UserApi {

    Subscription generateVerificationCode(String mobile, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure);

    Subscription login(String mobile, String code, Action1<LoginResponse> onSuccess, Action1<Throwable> onFailure);

    Subscription validateAndLogin(String account, String password, Action1<LoginResponse> onSuccess, Action1<Throwable> onFailure);

    Subscription checkCurrentBindPhone(String mobileOrEmail, String password, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure);

    Subscription bindPhone(String mobileOrEmail, String code, int flag, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure);

    Subscription getCurrentBindPhone(Action1<BindPhoneResponse> onSuccess, Action1<Throwable> onFailure);

    /**
     * The SubscribeAction value chooses between following and stopping, so one method covers both
     * directions.
     */
    void setAttention(String productId, SubscriptionTypes.SubscribeAction action, Action1<BaseResponse> onSuccess, Action1<Throwable> onFailure);

    Subscription getMemberDetail(String memberId, Action1<UserDetailInfoResponse> onSuccess, Action1<Throwable> onFailure);

    /**
     * The callbacks here are named onNext and error but take the same roles as the onSuccess and
     * onFailure pairs elsewhere.
     */
    void loadTimeLine(int page, String userId, String attentionId , String favoriteId, String bookId, Action1<MyTimeResponse> onNext, Action1<Throwable> error);

    void loadContentCount(Action1<ContentCountResponse> onNext, Action1<Throwable> error);

    Subscription signIn(Action1<SignInResponse> onSuccess, Action1<Throwable> onFailure);
}

