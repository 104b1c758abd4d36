/*
 * Wraps one observable request and subscribes it through the IO scheduler transformer. Missing
 * success or error callbacks are replaced with no-ops, so an unhandled error is swallowed instead
 * of raising OnErrorNotImplementedException.
 */
package cn.ixbetec.open.model;

import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import rx.Observable;
import rx.functions.Action1;

/**
 * 封装一次请求，在IO线程执行，未设置回调时使用空回调
 */
public class TFORequestHelper<T> {

    Observable<T> api;
    Action1<T> success;
    Action1<Throwable> error;

    public TFORequestHelper(Observable<T> api) {

        this.api = api;
    }

    public void doRequest() {
        if (success == null) {
            success = new Action1<T>() {
                @Override
                public void call(T t) {

                }
            };

        }

        if (error == null) {
            error = new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            };

        }
        // Each call subscribes again, so calling doRequest twice on a cold observable runs the
        // request twice.
        api.compose(SchedulersCompat.<T>applyIoSchedulers()).subscribe(success, error);
    }

    public TFORequestHelper setSuccess(Action1<T> success) {
        this.success = success;
        return this;
    }

    public TFORequestHelper setError(Action1<Throwable> error) {
        this.error = error;
        return this;
    }
}
