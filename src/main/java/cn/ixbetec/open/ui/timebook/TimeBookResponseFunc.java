/*
 * Passes the captured response downstream in place of its input after calling
 * EditTimeBookController.setBookCoverFromResult with the captured response and the input. The
 * input is cast to TFOBaseResponse, so any other type throws ClassCastException.
 */
package cn.ixbetec.open.ui.timebook;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;

import rx.functions.Func1;

public final class TimeBookResponseFunc implements Func1 {
    private final TFOBaseResponse response;

    public TimeBookResponseFunc(TFOBaseResponse response) {
        this.response = response;
    }

    @Override
    public final Object call(Object o) {
        EditTimeBookController.setBookCoverFromResult(response, (TFOBaseResponse) o);
        return response;
    }
}
