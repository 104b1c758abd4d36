package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import rx.Observable;

/**
 * Asks the server to send a verification code by SMS.
 */
public class VerificationCodeModel extends BaseModel {

    public Observable<BaseResponse> generateVerificationCode(String mobile) {
        return apiServiceV2.sendVerificationCode(mobile);
    }
}
