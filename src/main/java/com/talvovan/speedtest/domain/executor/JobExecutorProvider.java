/*
 * Single-instance factory for JobExecutor whose get() builds a new JobExecutor, and so a new
 * thread pool, on every call.
 */
package com.talvovan.speedtest.domain.executor;

import dagger.internal.Factory;

/**
 * Factory for {@link JobExecutor}.
 */
public enum JobExecutorProvider implements Factory<JobExecutor> {

  INSTANCE;

  @Override
  public JobExecutor get() {
    return createJobExecutor();
  }

  public JobExecutor createJobExecutor() {
    return new JobExecutor();
  }

  public static Factory<JobExecutor> getInstance() {
    return INSTANCE;
  }
}
