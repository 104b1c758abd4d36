/*
 * Response envelope whose payload is an AccountBindInfo; because the field is private, LoganSquare
 * reaches it through the accessors.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.AccountBindInfo;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 登录账户和第三方账户的绑定状态
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AccountBindInfoResponse extends BaseResponse {

    /**
     * Null until setData is called; getData hands back the same object reference.
     */
    private AccountBindInfo data;

    public AccountBindInfo getData() {
        return data;
    }

    public void setData(AccountBindInfo data) {
        this.data = data;
    }
}
