package cn.ixbetec.support.utils;

import rx.Observable;

/**
 * Short names for the scheduler switches of {@link cn.ixbetec.support.utils.rx.SchedulerTransformers}:
 * work on a background scheduler, results on the main thread.
 */
public class RxUtils {

    /** The transformers under the name the screens write: {@code RxUtils.SchedulerTransformers.io()}. */
    public static class SchedulerTransformers extends cn.ixbetec.support.utils.rx.SchedulerTransformers {
    }

    public static <T> Observable.Transformer<T, T> io() {
        return cn.ixbetec.support.utils.rx.SchedulerTransformers.io();
    }

    public static <T> Observable.Transformer<T, T> computation() {
        return cn.ixbetec.support.utils.rx.SchedulerTransformers.computation();
    }

    public static <T> Observable.Transformer<T, T> newThread() {
        return cn.ixbetec.support.utils.rx.SchedulerTransformers.newThread();
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return io();
    }

    public static <T> Observable.Transformer<T, T> applyScheduler() {
        return io();
    }

    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return io();
    }

    public static <T> Observable.Transformer<T, T> applyIOSchedulers() {
        return io();
    }
}
