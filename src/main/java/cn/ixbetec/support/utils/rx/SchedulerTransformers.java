/*
 * Provides shared RxJava transformers that run an Observable's subscription work on a background
 * scheduler and deliver its results on the Android main thread. Each public factory returns one of
 * three raw-typed singletons cast to the caller's element type. Callers write
 * .compose(SchedulerTransformers.io()) and get the same instance every time, with no new object
 * per chain. The cast holds because every transformer only changes schedulers and never reads or
 * replaces the items.
 */
package cn.ixbetec.support.utils.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换(订阅者线程切换)<br/>
 * 订阅者就是执行最终结果的代码
 */
@SuppressWarnings("unchecked")
public class SchedulerTransformers {

    /**
     * The raw type lets this one instance serve every element type; the unchecked casts in the
     * factories depend on the call below passing items through unchanged.
     */
    private static final Observable.Transformer computationTransformer =
        new Observable.Transformer() {

            @Override
            public Object call(Object observable) {
                // subscribeOn decides which thread runs the upstream work, and observeOn decides
                // where onNext, onError and onCompleted reach the subscriber, here the main
                // looper, so subscriber code may touch views.
                return ((Observable) observable).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
            }
        };

    private static final Observable.Transformer ioTransformer = new Observable.Transformer() {

        @Override
        public Object call(Object observable) {
            // The io scheduler draws on a cached pool that grows as needed, suited to blocking
            // network or disk calls, unlike the computation scheduler, whose pool is sized to the
            // CPU cores.
            return ((Observable) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        }
    };

    private static final Observable.Transformer newThreadTransformer =
        new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                // A fresh thread is started for every subscription instead of reusing a pool.
                return ((Observable) observable).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
            }
        };

    // 以下两个变换只被创建，未被使用
    static {
        new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                return ((Observable) observable).subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread());
            }
        };
        new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                return ((Observable) observable).subscribeOn(
                    Schedulers.from(BackgroundExecutors.EXECUTOR))
                    .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Returns the same shared instance on every call, whatever T is.
     */
    public static <T> Observable.Transformer<T, T> computation() {
        return (Observable.Transformer<T, T>) computationTransformer;
    }

    public static <T> Observable.Transformer<T, T> io() {
        return (Observable.Transformer<T, T>) ioTransformer;
    }

    public static <T> Observable.Transformer<T, T> newThread() {
        return (Observable.Transformer<T, T>) newThreadTransformer;
    }

}
