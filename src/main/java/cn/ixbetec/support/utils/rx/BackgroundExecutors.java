package cn.ixbetec.support.utils.rx;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One pool, sized to the processors, for background work that should not crowd the io scheduler.
 */
public class BackgroundExecutors {
    public static final Executor EXECUTOR =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
}
