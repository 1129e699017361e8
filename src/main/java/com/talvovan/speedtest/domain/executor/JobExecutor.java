/*
 * Runs background work on a ThreadPoolExecutor with one worker thread and an unbounded queue, so
 * submitted tasks run one after another in submission order.
 */
package com.talvovan.speedtest.domain.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.lordavio.net.BackgroundExecutor;

/**
 * Thread pool executor wrapper for background work.
 */
public class JobExecutor implements BackgroundExecutor {

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private final ThreadPoolExecutor threadPool;

    public JobExecutor() {
        // Because the queue has no bound, execute never rejects for lack of room, and the pool
        // never grows past its core size, since extra threads are added only when the queue is
        // full.
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        // A single worker thread, so background tasks run one at a time
        int cores = 1;
        int corePoolSize = cores;
        int maxPoolSize = cores;
        threadPool = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                10,
                KEEP_ALIVE_UNIT,
                workQueue,
                new JobThreadFactory()
        );
    }

    @Override
    public void execute(Runnable runnable) {
        this.threadPool.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {

        /**
         * Numbers the threads this factory creates, giving android_0, android_1 and so on.
         */
        private int threadCount = 0;

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "android_" + threadCount++);
        }
    }
}
