package com.lordavio.net;

import java.util.concurrent.Executor;

/**
 * A simple executor to run background operations.
 *
 * @see Executor
 */
public interface BackgroundExecutor extends Executor {
}
