/*
 * Unchecked server-error exception holding a numeric code and, optionally, the failing response.
 */
package cn.ixbetec.net.error;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

/**
 * 类描述: 服务器通用错误
 */
public class ApiResponseException extends RuntimeException {

    private BaseResponse response;
    /**
     * Stays 0 unless the two-argument constructor is used.
     */
    private int code = 0;

    /**
     * Set separately after construction; null until then.
     */
    public void setResponse(BaseResponse response) {
        this.response = response;
    }

    public BaseResponse getResponse() {
        return response;
    }

    public int getCode() {
        return code;
    }

    public ApiResponseException(String msg) {
        super(msg);
    }

    public ApiResponseException(String msg, int code) {
        this(msg);
        this.code = code;
    }
}
