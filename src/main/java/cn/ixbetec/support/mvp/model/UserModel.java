package cn.ixbetec.support.mvp.model;

import cn.ixbetec.calendar.presenter.SubscriptionTypes;
import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.support.api.models.MyTimeResponse;
import cn.ixbetec.support.api.models.SignInResponse;
import cn.ixbetec.support.api.models.UserDetailInfoResponse;
import cn.ixbetec.support.mvp.model.response.BindPhoneResponse;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.mine.response.ContentCountResponse;

import rx.Observable;

/**
 * The account's server calls: logging in by code or by password, the bound phone, following a
 * user, the member detail, the own time line, the content counters and the daily sign-in.
 */
public class UserModel extends BaseModel {

    /** Logs in with the SMS code sent to mobile. */
    public Observable<LoginResponse> login(String mobile, String code) {
        return apiServiceV2.validateAndLogin(mobile, code);
    }

    /** Logs in with account and (encoded) password. */
    public Observable<LoginResponse> validateAndLogin(String account, String password) {
        return apiServiceV2.userLogin(account, password);
    }

    public Observable<BaseResponse> checkCurrentBindPhone(String phone, String code) {
        return apiServiceV2.checkCurrentBindPhone(phone, code);
    }

    public Observable<BaseResponse> bindPhone(String phone, String code, int from) {
        return apiServiceV2.loginBindPhoneSimple(phone, code, from);
    }

    public Observable<BindPhoneResponse> getCurrentBindPhone() {
        return apiServiceV2.getCurrentBindPhone();
    }

    /** Follows (option 0) or stops following (option 1) the member. */
    public Observable<BaseResponse> setAttention(String memberId, SubscriptionTypes.SubscribeAction action) {
        return apiServiceV2.attentionUser(memberId, String.valueOf(action.ordinal()));
    }

    public Observable<UserDetailInfoResponse> getMemberDetail(String memberId) {
        return apiServiceV2.getMemberDetail(memberId);
    }

    /** A page of the member's time line, optionally of one year and month, after lastedId. */
    public Observable<MyTimeResponse> timeLine(int page, int pageSize, String memberId, String year, String month, String lastedId) {
        return apiServiceV2.getMyTimeLine(page, pageSize, memberId, year, month, lastedId);
    }

    public Observable<ContentCountResponse> contentCount() {
        return apiServiceV2.getContentCount();
    }

    public Observable<SignInResponse> singIn() {
        return apiServiceV2.signIn();
    }
}
