/*
 * Supplies a retryWhen handler that retries network failures with a growing delay. Each error is
 * zipped with an attempt number from 1 to count + 1. Connect failures, socket timeouts, timeouts
 * and InvalidTokenException get a timer whose emission triggers a resubscription. Any other error,
 * or any error paired with the last number, is passed on.
 */
package cn.ixbetec.open.exception;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 网络异常时按递增的延迟重试
 */
public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {
    /**
     * Defaults give three retries: the first waits 500 ms and each later retry waits 500 ms
     * longer.
     */
    private int count = 3;
    private long delay = 500;
    private long increaseDelay = 500;

    public RetryWhenNetworkException() {
    }

    public RetryWhenNetworkException(int count, long delay) {
        this.count = count;
        this.delay = delay;
    }

    public RetryWhenNetworkException(int count, long delay, long increaseDelay) {
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> inputObservable) {
        return inputObservable
                .zipWith(Observable.range(1, count + 1), new Func2<Throwable, Integer, Wrapper>() {
                    @Override
                    public Wrapper call(Throwable throwable, Integer integer) {
                        return new Wrapper(throwable, integer);
                    }
                })
                .flatMap(new Func1<Wrapper, Observable<?>>() {
                    @Override
                    public Observable<?> call(Wrapper wrapper) {

                        if ((wrapper.throwable instanceof ConnectException
                                || wrapper.throwable instanceof SocketTimeoutException
                                || wrapper.throwable instanceof TimeoutException
                                || wrapper.throwable instanceof InvalidTokenException)
                                && wrapper.index < count + 1) {
                            // The delay grows linearly. With the defaults, attempts 1, 2 and 3
                            // wait 500, 1000 and 1500 ms; attempt 4 equals count + 1 and falls
                            // through to the error.
                            return Observable.timer(delay + (wrapper.index - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                        }

                        return Observable.error(wrapper.throwable);
                    }
                });
    }

    /**
     * Pairs one error with its attempt number for the flatMap.
     */
    private class Wrapper {
        private int index;
        private Throwable throwable;

        public Wrapper(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }
    }
}
