package cn.ixbetec.calendar.presenter.impl;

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
     * Runs the check in TimeBookEditPresenter.access$2000, then passes the response on unchanged.
     */
    public final Object call(final Object obj) {
        final TFOBaseResponse response = (TFOBaseResponse) obj;
        TimeBookEditPresenter.access$2000(response);
        return response;
    }

}
