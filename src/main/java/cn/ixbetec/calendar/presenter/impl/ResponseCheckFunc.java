package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;

import rx.functions.Func1;

public final class ResponseCheckFunc implements Func1 {
    /**
     * Holds no state, so a single shared instance serves every chain.
     */
    public static final ResponseCheckFunc INSTANCE = new ResponseCheckFunc();

    private ResponseCheckFunc() {
    }

    /**
     * Fails the chain with the server's message when the response is not a success, then passes it on unchanged.
     */
    public final Object call(final Object obj) {
        final TFOBaseResponse response = (TFOBaseResponse) obj;
        if (!response.success()) throw new ApiResponseException(response.getInfo());
        return response;
    }

}
