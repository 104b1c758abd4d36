/*
 * Each subscription runs the authorization check, then the wrapped request, then inspects the
 * answer. retryWhen hands any error, including the InvalidTokenException raised here, to
 * RetryWhenNetworkException, which decides whether to resubscribe.
 */
package cn.ixbetec.open.api;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.exception.InvalidTokenException;
import cn.ixbetec.open.exception.RetryWhenNetworkException;
import cn.ixbetec.open.model.TFOFastData;

import rx.Observable;

/**
 * Runs an open-platform request after the authorization is in place. An answer with errorCode
 * INVALID_TOKEN drops the stored authorization, so the retry authorizes again.
 */
public class MethodWrapper<T> {

    static final int INVALID_TOKEN = 401;

    private final Observable<T> api;

    public MethodWrapper(Observable<T> api) {
        this.api = api;
    }

    public Observable<T> authorizedObservable() {
        // defer builds a new provider on every subscription, so a resubscription runs
        // checkAuthorize again.
        return Observable.defer(() -> new DataObservableProvider().checkAuthorize())
                .flatMap(authorize -> api)
                .flatMap(response -> {
                    if (response instanceof TFOBaseResponse
                            && ((TFOBaseResponse) response).getErrorCode() == INVALID_TOKEN) {
                        // The stored authorization is cleared before the error goes out, so a
                        // retry finds none.
                        TFOFastData.clearAuthorizeInfo();
                        return Observable.<T>error(new InvalidTokenException(((TFOBaseResponse) response).getInfo()));
                    }
                    return Observable.just(response);
                })
                .retryWhen(new RetryWhenNetworkException(1, 0));
    }
}
