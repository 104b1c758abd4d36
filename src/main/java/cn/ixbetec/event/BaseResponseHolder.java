/*
 * Event payload carrying one base response, read through getResponse; the field itself is visible
 * only within the package.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

public class BaseResponseHolder {
    BaseResponse response;

    public BaseResponseHolder(BaseResponse response) {
        this.response = response;
    }

    public BaseResponse getResponse() {
        return response;
    }
}
