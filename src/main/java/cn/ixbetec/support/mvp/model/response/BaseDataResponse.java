package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

/**
 * A response whose payload sits under "data".
 */
public class BaseDataResponse<T> extends BaseResponse {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
