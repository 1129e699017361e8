/*
 * Runs catalog background work on a thread pool fixed at one worker and fed by an unbounded queue,
 * so tasks run one at a time in the order they were submitted. Worker threads come from the nested
 * factory, which names them catalog_0, catalog_1 and so on from a running counter.
 */
package com.lordavio.maxwell.framework.catalog.data.cache;

import com.lordavio.net.BackgroundExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CatalogExecutor implements BackgroundExecutor {

    private final ThreadPoolExecutor executor;

    private final static TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    public CatalogExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory();
        // Core and maximum size are both 1, so the 10-second keep-alive does not retire the single
        // core thread.
        executor = new ThreadPoolExecutor(1, 1, 10, keepAliveUnit, workQueue, namedThreadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private int threadCount = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "catalog_" + threadCount++);
        }
    }
}
